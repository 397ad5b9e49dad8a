package app.editions;

/** Where the editions screens find their component; startup stores it in Holder. */
public final class EditionsInjector {
    public static final class Holder {
        public static EditionsComponentImpl component;
    }
}
