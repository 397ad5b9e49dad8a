/*
 * Holds a flat list of catalog rows and renders headers as bold text and newspapers as checkable
 * rows, with selection state read from and reported to the callbacks.
 */
package publications;

import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evsanor.pressreader.android.core.catalog.Newspaper;

import java.util.ArrayList;
import java.util.List;

import catalog.CatalogItem;
import ui.widget.PublicationSelector;

/** Shows the catalog's headers and newspapers; a tap on a newspaper toggles its selection. */
public final class CatalogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter owns this list; setItems copies into it, so later changes to the caller's list
     * don't show.
     */
    public final List<CatalogItem<?>> items = new ArrayList<>();
    /**
     * May be null: rows then show unchecked and taps only redraw.
     */
    public PublicationSelector.PublicationSelectionListener callbacks;

    public void setItems(List<CatalogItem<?>> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    /** Redraws the rows of newspaper, e.g. after its selection changed. */
    public void refresh(Newspaper newspaper) {
        for (int i = 0; i < items.size(); i++) {
            // Every position holding an equal newspaper is redrawn, so a title listed under two
            // sections updates in both.
            if (newspaper.equals(items.get(i).value)) notifyItemChanged(i);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is a header and 1 anything else; onCreateViewHolder picks the view class by the
        // same numbers.
        return items.get(position) instanceof CatalogItem.Header ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = viewType == 0 ? new TextView(parent.getContext()) : new CheckedTextView(parent.getContext());
        // 12 dp in pixels, e.g. 24 px at density 2.
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CatalogItem<?> item = items.get(position);
        if (item instanceof CatalogItem.Header) {
            CatalogItem.Header header = (CatalogItem.Header) item;
            TextView view = (TextView) holder.itemView;
            view.setText(header.subtitle.isEmpty() ? header.value : header.value + "\n" + header.subtitle);
            // Top headers use 22 sp, Big 20, and any other style 17.
            view.setTextSize(header.style == CatalogItem.HeaderStyle.Top ? 22 : header.style == CatalogItem.HeaderStyle.Big ? 20 : 17);
            view.setTypeface(Typeface.DEFAULT_BOLD);
            return;
        }
        Newspaper newspaper = (Newspaper) item.value;
        CheckedTextView view = (CheckedTextView) holder.itemView;
        view.setText(newspaper.getTitle());
        view.setChecked(callbacks != null && callbacks.isSelected(newspaper));
        // The check mark follows the checked state just set.
        view.setCheckMarkDrawable(view.isChecked() ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
        view.setOnClickListener(v -> {
            // The listener changes the selection first; the refresh then rebinds the row so its
            // check reflects the new state.
            if (callbacks != null) callbacks.onPublicationSelected(newspaper);
            refresh(newspaper);
        });
    }
}
