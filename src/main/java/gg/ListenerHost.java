package gg;

import app.base.ReaderFragment;

/** A screen that tells its listener when it is tapped (IndexedClickListener kind 14). */
public class ListenerHost<L extends ListenerHost.Listener> extends ReaderFragment {
    public L listener;

    public interface Listener {
        void onAction();
    }
}
