package com.evsanor.pressreader.android.reading.nativeflow.views;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** A page set's horizontal strip; a header strip (x1) lays out one width ahead so its pages load before they scroll in. */
public final class PageLayoutManager extends LinearLayoutManager {
    private boolean header;

    public PageLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }

    public void x1(boolean header) {
        this.header = header;
    }

    @Override
    public int getExtraLayoutSpace(RecyclerView.State state) {
        return header ? getWidth() : super.getExtraLayoutSpace(state);
    }
}
