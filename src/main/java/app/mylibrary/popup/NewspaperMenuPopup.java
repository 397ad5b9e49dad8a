/*
 * Builds a focusable popup holding a vertical list with one row per NewspaperFilter.Sort value,
 * then a show-all row, then a publications-catalog row. Each row dismisses the popup and then runs
 * its action. The action forwards to the Listener, or for the catalog row to AppContainer's
 * ActivityFinder with the router. applyFilter depends on the sort rows sitting first and in enum
 * order.
 */
package app.mylibrary.popup;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

import app.di4.AppContainer;

/** The home's newspaper menu: the sort orders (the current one selected), all titles and the publications catalog. */
public final class NewspaperMenuPopup extends PopupWindow {
    public interface Listener {
        void onSortSelected(NewspaperFilter.Sort sort);

        /** Every title instead of the latest issues (the hub's show-all mode). */
        void onShowAll();
    }

    private final LinearLayout list;

    public NewspaperMenuPopup(Context context, RouterFragment router, Listener listener) {
        // The final true makes the popup focusable while it is shown.
        super(new LinearLayout(context), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        list = (LinearLayout) getContentView();
        list.setOrientation(LinearLayout.VERTICAL);
        for (NewspaperFilter.Sort sort : NewspaperFilter.Sort.values()) {
            add(context, sort.name(), () -> {
                if (listener != null) listener.onSortSelected(sort);
            });
        }
        add(context, context.getString(com.evsanor.chinapress.android.R.string.newspaper_details_label_placeholder), () -> {
            if (listener != null) listener.onShowAll();
        });
        add(context, context.getString(com.evsanor.chinapress.android.R.string.newspapers), () -> {
            if (router != null) AppContainer.getInstance().getActivityFinder().publications(router);
        });
    }

    private void add(Context context, String text, Runnable action) {
        TextView item = new TextView(context);
        item.setText(text);
        // The popup closes before the action runs, so it also closes when a null listener or
        // router makes the action do nothing.
        item.setOnClickListener(v -> {
            dismiss();
            action.run();
        });
        list.addView(item);
    }

    /** Marks the filter's sort order. */
    public void applyFilter(NewspaperFilter filter) {
        // Child i is the i-th sort row because those rows were added first in values() order. For
        // example, with three sorts, children 0 to 2 are marked and the show-all and catalog rows
        // are untouched.
        for (int i = 0; i < NewspaperFilter.Sort.values().length; i++) {
            list.getChildAt(i).setSelected(NewspaperFilter.Sort.values()[i] == filter.sort);
        }
    }
}
