/*
 * Shows an issue's pages as a horizontal row of tappable labels. The issue is found by id in the
 * issue repository. The selection is a set of page indexes, and each label is tagged with its
 * index. refresh tints the labels whose tag is in the set. Each tap toggles one index and passes
 * the set to the listener. showPages, from PagesDisplay, only stores thumbnail urls and the layout
 * direction; it does not rebuild the labels.
 */
package com.evsanor.pressreader.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import app.article.Page;
import app.di4.AppContainer;
import app.library.Issue;

/** An issue's pages to pick from (by page index); each tap toggles a page and the listener hears the picked set. */
public final class PagesView extends HorizontalScrollView implements app.pages.view.PagesDisplay {
    public interface SelectionListener {
        void onSelectionChanged(Set<Integer> selectedIndex);
    }

    private final LinearLayout row;
    private Set<Integer> selected = new HashSet<>();
    public SelectionListener listener;

    public PagesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        addView(row);
    }

    public void setSelectedPages(Set<Integer> pages) {
        // Copied, so toggles never change the caller's set.
        selected = new HashSet<>(pages);
        refresh();
    }

    /** Shows the pages of the device's issue with this id; none when it is not on the device. */
    public void setIssue(String issueId) {
        row.removeAllViews();
        Issue issue = AppContainer.getInstance().getIssueRepository().findIssue(issueId);
        // The row was cleared first, so an unknown issue or one with no document leaves the row
        // empty.
        if (issue == null || issue.document == null) return;
        // 12 dp in pixels; for example, density 2.0 gives 24.
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        for (Page page : issue.document.getPages(false)) {
            TextView label = new TextView(getContext());
            // Falls back to the page number when the page has no display label.
            label.setText(page.displayLabel != null ? page.displayLabel : String.valueOf(page.number));
            label.setPadding(padding, padding, padding, padding);
            // The Integer tag is what refresh matches against the set.
            label.setTag(page.index);
            label.setOnClickListener(v -> {
                if (!isEnabled()) return;
                // remove returns false when the index is absent, so one line toggles: tapping page
                // 3 twice adds it, then removes it.
                if (!selected.remove(page.index)) selected.add(page.index);
                refresh();
                // The listener gets the live set, not a copy, so later taps change what it holds.
                if (listener != null) listener.onSelectionChanged(selected);
            });
            row.addView(label);
        }
        refresh();
    }

    private void refresh() {
        for (int i = 0; i < row.getChildCount(); i++) {
            // 0 is fully transparent, which clears the tint from labels that are no longer picked.
            row.getChildAt(i).setBackgroundColor(selected.contains(row.getChildAt(i).getTag()) ? 0x663F8FD2 : 0);
        }
    }

    public final java.util.List<String> urls = new java.util.ArrayList<>();

    /** The thumbnails' addresses, laid out right to left for such issues. */
    @Override
    public void showPages(PagesData data) {
        urls.clear();
        urls.addAll(data.urls);
        setLayoutDirection(data.rightToLeft ? LAYOUT_DIRECTION_RTL : LAYOUT_DIRECTION_LTR);
        requestLayout();
    }
}
