package logging;

import timber.log.Timber;

/** The debug mode's log: every message goes to logcat with its class as tag. */
public final class DebugLogTree extends Timber.DebugTree {
}
