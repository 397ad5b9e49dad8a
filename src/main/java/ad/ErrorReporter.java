package ad;

import app.logging.Logger;

/** Reports errors the app recovers from to the crash log (the app's log; see app.crash.CrashReporting). */
public final class ErrorReporter {
    public void report(Throwable t) {
        Logger.report(t);
    }
}
