package app.newspaper.open;

import android.app.Activity;

import app.library.Issue;
import sk.LibraryGroupListener;

/** While a screen is shown, state changes of its library group's issue (downloads) reach the listener on the main thread. */
public final class LibraryGroupTracker implements Issue.StateListener {
    public final Activity activity;
    private LibraryGroupListener listener;
    private MyLibraryGroupItem item;

    public LibraryGroupTracker(Activity activity) {
        this.activity = activity;
    }

    public void start(MyLibraryGroupItem item, LibraryGroupListener listener) {
        this.listener = listener;
        this.item = item;
        if (item != null) item.issue.addListener(this);
    }

    public void stop() {
        if (item != null) item.issue.removeListener(this);
        listener = null;
    }

    @Override
    public void onStateChanged(int state) {
        activity.runOnUiThread(() -> {
            if (listener != null) listener.onChanged();
        });
    }
}
