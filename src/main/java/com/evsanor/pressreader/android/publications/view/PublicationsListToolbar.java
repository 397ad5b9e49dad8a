package com.evsanor.pressreader.android.publications.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The publications list's toolbar; its back button runs onBackClick. */
public class PublicationsListToolbar extends Toolbar {
    public Function0<Unit> onBackClick;

    public PublicationsListToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNavigationOnClickListener(new com.appboy.ui.inappmessage.views.a_2(this, 21));
    }
}
