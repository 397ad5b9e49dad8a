package app.home;

/** Where the home screens find their component; startup stores it in Holder. */
public final class HomeInjector {
    public static final class Holder {
        public static HomeComponentImpl component;

        public static HomeComponentImpl get() {
            return component;
        }
    }
}
