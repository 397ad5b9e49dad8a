/*
 * Declares a zero constant and a static holder whose component slot stays null until assigned.
 */
package app.di3;

public interface AppComponent {
    int DEFAULT_VALUE = 0;

    final class Holder {
        public static AppComponent component;
        public static final Holder INSTANCE = new Holder();
    }
}
