package logging;

import android.content.Context;

import timber.log.Timber;

/** The app's log tree: Android's log, tagged with the app's package when a line has no tag. */
public final class AppLogTree extends Timber.DebugTree {
    private final String packageName;

    public AppLogTree(Context context) {
        packageName = context.getPackageName();
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        super.log(priority, tag != null ? tag : packageName, message, t);
    }
}
