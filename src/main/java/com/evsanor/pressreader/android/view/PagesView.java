package com.evsanor.pressreader.android.view;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.pages.view.PagesDisplay;

/** The page thumbnails of an issue; in selection mode the chosen page indexes go to the listener. */
public class PagesView extends LinearLayout implements PagesDisplay {
    public final List<String> urls = new ArrayList<>();
    public SelectionListener selectionListener;

    public PagesView(Context context) {
        super(context);
    }

    @Override
    public void showPages(PagesData data) {
        urls.clear();
        urls.addAll(data.urls);
        setLayoutDirection(data.rightToLeft ? LAYOUT_DIRECTION_RTL : LAYOUT_DIRECTION_LTR);
        requestLayout();
    }

    public interface SelectionListener {
        void onSelectionChanged(Set<Integer> selected);
    }
}
