// Stand-in: Braze (Appboy) UI SDK AppboyInAppMessageFullView (outside service): the message view; b, its close click, takes it off the screen.
package com.appboy.ui.inappmessage.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.appboy.ui.inappmessage.DefaultInAppMessageViewWrapper;

public class AppboyInAppMessageFullView extends FrameLayout {
    public AppboyInAppMessageFullView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void b(AppboyInAppMessageFullView view, View clicked) {
        DefaultInAppMessageViewWrapper.c(view);
    }
}
