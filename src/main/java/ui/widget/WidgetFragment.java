package ui.widget;

import app.base.ReaderFragment;

/**
 * The consent (GDPR) screen; the host is told when the user accepts.
 */
public class WidgetFragment extends ReaderFragment {
    public Listener listener;

    public interface Listener {
        void onGdprAccepted();
    }
}
