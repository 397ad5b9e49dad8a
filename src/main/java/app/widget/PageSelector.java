/*
 * setPages rebuilds the row from scratch on each call: old labels are removed and one padded
 * TextView per page is added in list order. Each label's click reads listener at click time, so
 * the listener may be set before or after setPages, and while it is null taps do nothing.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import app.article.Page;

/** A row of page labels; a tap on one tells the listener that page was picked. */
public final class PageSelector extends HorizontalScrollView {
    public interface PageSelectListener {
        void onPageSelected(Page page);
    }

    private final LinearLayout row;
    public PageSelectListener listener;

    public PageSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        // A HorizontalScrollView takes one direct child, so the labels go into this row and the
        // whole row scrolls sideways.
        addView(row);
    }

    public void setPages(List<Page> pages) {
        row.removeAllViews();
        // 12 dp in pixels; for example density 2.0 gives 24 px on each side.
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        for (Page page : pages) {
            TextView label = new TextView(getContext());
            // A page without a display label shows its number instead.
            label.setText(page.displayLabel != null ? page.displayLabel : String.valueOf(page.number));
            label.setPadding(padding, padding, padding, padding);
            label.setOnClickListener(v -> {
                if (listener != null) listener.onPageSelected(page);
            });
            row.addView(label);
        }
    }
}
