package app.di4;

/** Where the content screens find their component; startup stores it in Holder. */
public final class ContentInjector {
    public static final class Holder {
        public static ContentComponentImpl component;
    }
}
