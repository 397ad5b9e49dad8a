/*
 * Lays out one clickable label per tag left to right, wrapping to a new row when the next label
 * would pass the panel's width. setTags rebuilds the labels, onMeasure walks them to find the
 * total height and onLayout repeats the same walk to place them, so both passes must keep the same
 * wrapping rule.
 */
package com.evsanor.pressreader.android.reading.nativeflow.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import app.article.Tag;

/** The article's tags as rows of labels that wrap; a tap on one opens its section. */
public class TagsPanel extends ViewGroup {
    public interface Listener {
        void onSectionSelected(Tag section);
    }

    public Listener listener;

    public TagsPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setTags(List<Tag> tags) {
        removeAllViews();
        // Six density-independent pixels of padding on each side; at density 2.0 that is 12
        // pixels.
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        for (Tag tag : tags) {
            TextView label = new TextView(getContext());
            label.setText("#" + tag.tagName);
            label.setPadding(pad, pad, pad, pad);
            // The listener is read at tap time, so one set after setTags still hears taps.
            label.setOnClickListener(v -> { if (listener != null) listener.onSectionSelected(tag); });
            addView(label);
        }
    }

    @Override protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec), x = 0, y = 0, row = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), MeasureSpec.UNSPECIFIED);
            // The x > 0 test keeps a label wider than the row on the current empty row instead of
            // opening a blank one. Example: width 200 and labels 80, 90 and 50 wide, 30 high, give
            // rows at y 0 (80+90=170) and y 30 (50), so the height is 60.
            if (x > 0 && x + child.getMeasuredWidth() > width) {
                x = 0;
                y += row;
                row = 0;
            }
            x += child.getMeasuredWidth();
            row = Math.max(row, child.getMeasuredHeight());
        }
        setMeasuredDimension(width, resolveSize(y + row, heightSpec));
    }

    @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l, x = 0, y = 0, row = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > 0 && x + child.getMeasuredWidth() > width) {
                x = 0;
                y += row;
                row = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
            row = Math.max(row, child.getMeasuredHeight());
        }
    }
}
