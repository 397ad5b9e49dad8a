/*
 * Routes the app's log lines and exceptions to Timber through Tree objects that each hold a tag.
 * The static methods all write through the single LogSink, so a one-off tag set by tag() applies
 * to the next line from any caller. DEFAULT and root are separate Trees with their own tags.
 * Throwables go out at error level, except through d, which logs at debug, and warn.
 */
package app.logging;

import android.text.TextUtils;

import timber.log.Timber;

/**
 * The app's log, written through Timber. tag() names only the next line; setTag() names every
 * line after it that has no one-off tag. The static fields are the names callers reach it by.
 */
public final class Logger {
    public static final LogSink sink = new LogSink();
    /**
     * All these names point at one object, so a tag set through any of them is seen through the
     * others.
     */
    public static final LogSink log = sink, instance = sink, INSTANCE = sink, Companion = sink;
    public static final Tree tree = sink;
    public static final Writer writer = sink;
    public static final Channel DEFAULT = new Channel();
    public static final Root root = new Root();

    public static void report(Throwable t) {
        sink.exception(t);
    }

    public static void error(Throwable t) {
        sink.exception(t);
    }

    public static void logError(Throwable t) {
        sink.exception(t);
    }

    public static void log(Throwable t) {
        sink.exception(t);
    }

    public static void logException(Throwable t) {
        sink.exception(t);
    }

    public static void e(Throwable t) {
        sink.exception(t);
    }

    public static void exception(Throwable t) {
        sink.exception(t);
    }

    public static void d(Throwable t) {
        sink.d(t);
    }

    /**
     * Returns nothing; the tag waits on the shared sink until its next write.
     */
    public static void tag(String tag) {
        sink.tag(tag);
    }

    public static void debug(String message) {
        sink.d(message);
    }

    public static void info(String message) {
        sink.info(message);
    }

    public static void error(String message) {
        sink.error(message);
    }

    public static class Tree {
        String tag;
        /**
         * The one-off tag; the next write uses it and clears it.
         */
        String nextTag;

        public Tree tag(String tag) {
            this.nextTag = tag;
            return this;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        /**
         * The one-off tag wins over the lasting one; with neither, the line goes out untagged
         * through Timber.asTree.
         */
        Timber.Tree out() {
            String t = nextTag != null ? nextTag : tag;
            nextTag = null;
            return t != null ? Timber.tag(t) : Timber.asTree();
        }

        public void d(String message) {
            out().d(message);
        }

        public void d(Throwable t) {
            out().d(t);
        }

        public void info(String message) {
            out().i(message);
        }

        public void warn(String message) {
            out().w(message);
        }

        public void warn(Throwable t) {
            out().w(t);
        }

        public void warn(Throwable t, String message, Object... args) {
            out().w(t, message, args);
        }

        public void error(String message) {
            out().e(message);
        }

        public void error(Throwable t) {
            out().e(t);
        }

        public void exception(Throwable t) {
            out().e(t);
        }

        public void logError(Throwable t) {
            out().e(t);
        }

        public void logException(Throwable t) {
            out().e(t);
        }

        public void log(Throwable t) {
            out().e(t);
        }

        /** An error line: the message, then the arguments after a colon. */
        public void log(String message, Object... args) {
            // Example: log("Load failed", 404, "x") writes "Load failed: 404, x"; with no
            // arguments, the message goes out as is.
            out().e(args.length == 0 ? message : message + ": " + TextUtils.join(", ", args));
        }
    }

    /**
     * Writer, LogSink, Channel and Root add nothing to Tree; they differ only in type.
     */
    public static class Writer extends Tree {
    }

    public static final class LogSink extends Writer {
    }

    public static final class Channel extends Tree {
    }

    public static final class Root extends Tree {
    }
}
