package com.evsanor.pressreader.android.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** The RecyclerView the reader's page and newspaper strips are built on. */
public class RecyclerViewEx extends RecyclerView {
    public RecyclerViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
