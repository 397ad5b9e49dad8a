package com.evsanor.pressreader.android.publications.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The header above the featured publications; taps go to its listener. */
public class FeaturedPublicationsHeaderView extends FrameLayout {
    public interface Listener {
        void onClick();
    }

    public Listener listener;

    public FeaturedPublicationsHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new com.appboy.ui.inappmessage.views.a_2(this, 19));
    }
}
