/*
 * Shows subscriptions one row each, with a title and an unsubscribe button built in code rather
 * than from a layout file. setItems and submitList both replace the whole list and redraw every
 * row. A click on a row's button hands that row's Subscription to the public listener field, if
 * one is set when the click happens.
 */
package delivery;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evsanor.chinapress.android.R;

import java.util.Collections;
import java.util.List;

import subscriptions.Subscription;

/** The delivered publications; each row's unsubscribe button asks the listener. */
public class AutoDeliveryAdapter extends RecyclerView.Adapter<AutoDeliveryAdapter.Holder> implements lists.DataAdapter<Subscription> {
    public interface OnUnsubscribeListener {
        void onUnsubscribe(Subscription subscription);
    }

    public OnUnsubscribeListener listener;
    private List<Subscription> items = Collections.emptyList();

    @Override
    public void setItems(List<Subscription> items) {
        // A null list becomes the empty list, so getItemCount and onBindViewHolder never meet
        // null. A non-null list is kept by reference.
        this.items = items == null ? Collections.emptyList() : items;
        notifyDataSetChanged();
    }

    public void submitList(List<Subscription> items) {
        setItems(items);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(parent.getContext());
        // Width 0 with weight 1 lets the title fill whatever space the button leaves.
        row.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button button = new Button(parent.getContext());
        button.setText(R.string.btn_unsubscribe);
        row.addView(button);
        return new Holder(row, title, button);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Subscription subscription = items.get(position);
        holder.title.setText(subscription.title);
        // listener is read at click time, not bind time, so setting it later still reaches rows
        // already on screen.
        holder.button.setOnClickListener(v -> {
            if (listener != null) listener.onUnsubscribe(subscription);
        });
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final Button button;

        Holder(LinearLayout row, TextView title, Button button) {
            super(row);
            this.title = title;
            this.button = button;
        }
    }
}
