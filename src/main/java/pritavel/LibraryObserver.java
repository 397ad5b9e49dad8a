/*
 * Holds at most one issue subscription, taken from the callback's library group item; register
 * replaces the previous subscription and unregister releases it. Setting callback subscribes to
 * nothing by itself, so register must follow.
 */
package pritavel;

import android.os.Handler;
import android.os.Looper;

import app.library.Issue;
import app.newspaper.open.MyLibraryGroupItem;
import callbacks.LibraryCallback;

/** Watches the issue of the callback's library group; each change of its state calls onUpdated on the main thread. */
public final class LibraryObserver implements Issue.StateListener {
    public LibraryCallback callback;
    private Issue watched;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void register() {
        // Dropping the old issue first keeps repeated register calls from leaving this observer on
        // two issues.
        unregister();
        MyLibraryGroupItem item = callback == null ? null : callback.getMyLibraryGroupItem();
        if (item != null && item.issue != null) {
            watched = item.issue;
            watched.addListener(this);
        }
    }

    public void unregister() {
        if (watched != null) {
            watched.removeListener(this);
            watched = null;
        }
    }

    @Override
    public void onStateChanged(int state) {
        // The field is read once so the null check and the posted call use the same callback.
        LibraryCallback target = callback;
        if (target != null) handler.post(target::onUpdated);
    }
}
