package com.evsanor.pressreader.android.localstore;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

/** The local store's toolbar; its back button goes back in the activity. */
public class LocalStoreToolBar extends Toolbar {
    public LocalStoreToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNavigationOnClickListener(new com.appboy.ui.inappmessage.views.a_2(this, 7));
    }
}
