// Stand-in: Braze (Appboy) UI SDK DefaultInAppMessageViewWrapper (outside service): its click and close lambdas a, b, c and d close the shown message view; no Braze service opens a message here.
package com.appboy.ui.inappmessage;

import android.view.View;
import android.view.ViewGroup;

public class DefaultInAppMessageViewWrapper {
    static View shown;
    public View inAppMessageView;

    public static void a(DefaultInAppMessageViewWrapper wrapper, View clicked) {
        if (wrapper.inAppMessageView != null) c(wrapper.inAppMessageView);
    }

    public static void b() {
        if (shown != null) c(shown);
    }

    public static void c(View view) {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        if (view == shown) shown = null;
    }

    public static void d(DefaultInAppMessageViewWrapper wrapper, View clicked) {
        a(wrapper, clicked);
    }
}
