// Stand-in: Braze (Appboy) UI SDK DefaultInAppMessageViewWrapper (outside service): its close lambdas b() and c(view); no Braze service opens a message here.
package com.appboy.ui.inappmessage;

import android.view.View;
import android.view.ViewGroup;

public class DefaultInAppMessageViewWrapper {
    static View shown;

    public static void b() {
        if (shown != null) c(shown);
    }

    public static void c(View view) {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        if (view == shown) shown = null;
    }
}
