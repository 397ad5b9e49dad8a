package app.di4;

/** Where the reader screens find their component; startup stores it in Holder. */
public final class ReaderInjector {
    public static final class Holder {
        public static ReaderComponentImpl component;
    }
}
