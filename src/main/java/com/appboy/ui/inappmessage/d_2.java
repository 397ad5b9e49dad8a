package com.appboy.ui.inappmessage;

import android.view.View;

import app.collection.CollectionFragment;

/** A screen's menu button click, by kind: 13 opens a collection screen's collection picker. */
public final class d_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public d_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 13) {
            ((CollectionFragment) target).showCollectionPicker(view);
        }
    }
}
