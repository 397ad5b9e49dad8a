/*
 * Wraps the previous default uncaught-exception handler; on a crash it restores that handler, logs
 * the throwable, and passes it to the crashing thread's group.
 */
package app.di4;

import java.util.Objects;

public final class CrashReportingHandler implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashReportingHandler(Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        this.defaultHandler = uncaughtExceptionHandler;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        // Restoring first means any further uncaught exception, including one raised while
        // handling this crash, goes to the previous handler instead of back here.
        Thread.setDefaultUncaughtExceptionHandler(this.defaultHandler);
        dt.a_2.a.e(th, "UncaughtException", new Object[0]);
        // Errors raised by the thread group's handling are logged and swallowed.
        try {
            ThreadGroup threadGroup = thread.getThreadGroup();
            Objects.requireNonNull(threadGroup);
            threadGroup.uncaughtException(thread, th);
        } catch (Exception e) {
            dt.a_2.a.e(e, "UncaughtException", new Object[0]);
        }
    }
}
