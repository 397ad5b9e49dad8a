// Stand-in: Braze (Appboy) UI SDK AppboyModalViewFactory (outside service): a(view), the click outside a modal message, closes the shown message.
package com.appboy.ui.inappmessage.factories;

import android.view.View;

import com.appboy.ui.inappmessage.DefaultInAppMessageViewWrapper;

public class AppboyModalViewFactory {
    public static void a(View view) {
        DefaultInAppMessageViewWrapper.b();
    }
}
