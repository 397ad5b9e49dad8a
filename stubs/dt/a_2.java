// Stand-in: Timber under the obfuscated name dt.a_2 (field a is the forest, type a_3); hands on to timber.log.Timber.
package dt;

import timber.log.Timber;

public final class a_2 {
    public static final a_3 a = new a_3();

    public static void a(Throwable t) {
        Timber.e(t);
    }

    public static final class a_3 {
        public a_3 o(String tag) {
            // Timber.tag holds the tag only for the next log call on the current thread, so o
            // should be followed at once by a log call.
            Timber.tag(tag);
            return this;
        }

        public void a(String message, Object... args) {
            Timber.d(message, args);
        }

        public void g(String message, Object... args) {
            Timber.i(message, args);
        }

        public void c(String message, Object... args) {
            Timber.w(message, args);
        }

        public void l(Throwable t) {
            Timber.w(t);
        }

        public void d(Throwable t) {
            Timber.e(t);
        }

        public void e(Throwable t, String message, Object... args) {
            Timber.e(t, message, args);
        }

        public void n(Timber.Tree tree) {
            Timber.plant(tree);
        }
    }
}
