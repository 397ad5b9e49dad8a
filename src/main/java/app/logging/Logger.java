package app.logging;

import timber.log.Timber;

/**
 * The app's log, written through Timber. tag() names only the next line; setTag() names every
 * line after it that has no one-off tag.
 */
public final class Logger {
    public static final LogSink sink = new LogSink();
    public static final Tree tree = sink;
    public static final Writer writer = sink;

    public static void report(Throwable t) {
        sink.exception(t);
    }

    public static void error(Throwable t) {
        sink.exception(t);
    }

    public static void logError(Throwable t) {
        sink.exception(t);
    }

    public static class Tree {
        String tag;
        String nextTag;

        public Tree tag(String tag) {
            this.nextTag = tag;
            return this;
        }

        Timber.Tree out() {
            String t = nextTag != null ? nextTag : tag;
            nextTag = null;
            return t != null ? Timber.tag(t) : Timber.asTree();
        }

        public void d(String message) {
            out().d(message);
        }
    }

    public static class Writer extends Tree {
        public void setTag(String tag) {
            this.tag = tag;
        }

        public void info(String message) {
            out().i(message);
        }

        public void warn(String message) {
            out().w(message);
        }
    }

    public static final class LogSink extends Writer {
        public void error(String message) {
            out().e(message);
        }

        public void exception(Throwable t) {
            out().e(t);
        }
    }
}
