package app.mylibrary;

/** Where the My Library screens find their component; startup stores it in Holder. */
public final class MyLibraryInjector {
    public static final class Holder {
        public static MyLibraryComponentImpl component;
    }
}
