/*
 * Lays RecyclerView items out left to right and reports 200 dp of extra layout space (scaled by
 * DisplayUtils.density), so items just off screen are laid out before they scroll in.
 */
package com.evsanor.pressreader.android.reading.nativeflow.views;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DisplayUtils;

public final class HorizontalLayoutManager extends LinearLayoutManager {
    public HorizontalLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }

    @Override
    public final int getExtraLayoutSpace(RecyclerView.State state) {
        return (int) (200 * DisplayUtils.density);
    }
}
