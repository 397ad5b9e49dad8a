/*
 * Binds a list of MenuItem2 rows to views for an Android list. getView inflates a fresh view for
 * each row, lets the item's initializer prepare it, and then fills whichever standard Android ids
 * the layout contains. isEnabled and the click handler both read the item's enabled flag, so
 * header rows and disabled rows do not react to taps.
 */
package menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsanor.chinapress.android.R;

import java.util.List;

/** Rows of a list menu: icon, title, value and check state; tapping an enabled row runs its item's action. */
public class MenuAdapter extends BaseAdapter {

    /** A menu item's action under the name onItemSelected. */
    public interface OnItemSelectedListener extends MenuItem2.ClickListener {
        /**
         * Adapter rows call onItemClick with their position, so the id received here is that
         * position.
         */
        void onItemSelected(int id);

        @Override
        default void onItemClick(int position) {
            onItemSelected(position);
        }
    }

    public final Context context;
    public final List<MenuItem2> items;
    /**
     * Both layouts are public and mutable. Set them before the list binds, because getView reads
     * them each time it runs.
     */
    public int itemLayout = R.layout.menu_list_item;
    public int headerLayout = R.layout.menu_list_item_header;

    public MenuAdapter(Context context, List<MenuItem2> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public MenuItem2 getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow the current order of the list.
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        MenuItem2 item = items.get(position);
        // A row counts as enabled only when it is not a header and its enabled flag is set. For
        // example, a header with enabled still true returns false.
        return item.id != MenuItem2.HEADER && item.enabled;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final MenuItem2 item = items.get(position);
        // The item's own layout takes priority, then the header layout for id HEADER, then
        // itemLayout. For example, id 1 with layoutId 0 gets headerLayout.
        int layout = item.layoutId != 0 ? item.layoutId : item.id == MenuItem2.HEADER ? headerLayout : itemLayout;
        // convertView is not used, so every call inflates a new view.
        View view = LayoutInflater.from(context).inflate(layout, parent, false);
        if (item.initializer != null) {
            // The initializer runs before the standard fields are filled. Any of the standard ids
            // it sets will then be overwritten from the item.
            item.initializer.onViewReady(view);
        }
        TextView title = view.findViewById(android.R.id.title);
        if (title != null) {
            title.setText(item.title);
        }
        ImageView icon = view.findViewById(android.R.id.icon);
        if (icon != null) {
            // An icon value of 0 means there is no icon, so the ImageView is hidden.
            if (item.icon != 0) icon.setImageResource(item.icon);
            else icon.setVisibility(View.GONE);
        }
        TextView value = view.findViewById(android.R.id.summary);
        if (value != null) {
            value.setText(item.value);
            // A null or empty value hides the summary line.
            value.setVisibility(item.value == null || item.value.isEmpty() ? View.GONE : View.VISIBLE);
        }
        CompoundButton check = view.findViewById(android.R.id.checkbox);
        // When checked is null, the check box keeps whatever visibility the layout gives it.
        if (check != null && item.checked != null) {
            check.setVisibility(View.VISIBLE);
            check.setChecked(item.checked);
        }
        view.setEnabled(isEnabled(position));
        if (item.clickAction != null && item.id != MenuItem2.HEADER) {
            view.setOnClickListener(v -> {
                // enabled is read at click time, so disabling an item after binding still blocks
                // its action.
                if (item.enabled) item.clickAction.onItemClick(position);
            });
        }
        return view;
    }
}
