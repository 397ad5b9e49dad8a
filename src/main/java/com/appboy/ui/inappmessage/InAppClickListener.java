/*
 * Routes a click to one of three handlers picked by the index fixed at construction, and the
 * static constants are shared instances for indexes 0, 1 and 2.
 */
package com.appboy.ui.inappmessage;

import android.view.View;

import com.appboy.ui.inappmessage.factories.AppboyModalViewFactory;

import dd.SessionEvent;
import app.bus.EventBus;

public final class InAppClickListener implements View.OnClickListener {
    public static final InAppClickListener WRAPPER_CLICK = new InAppClickListener(0);
    public static final InAppClickListener MODAL_CLICK = new InAppClickListener(1);
    public static final InAppClickListener DEFAULT_CLICK = new InAppClickListener(2);
    public final int index;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                DefaultInAppMessageViewWrapper.c(view);
                return;
            case 1:
                AppboyModalViewFactory.a(view);
                return;
            // Index 2, and any value other than 0 or 1, ends here by posting a SessionEvent built
            // with 1 to the app-wide EventBus.
            default: {
                EventBus.INSTANCE.post(new SessionEvent(1));
                return;
            }
        }
    }

    public InAppClickListener(int i) {
        this.index = i;
    }
}
