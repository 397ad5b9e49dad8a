/*
 * Holds a root id of 0 and a ComponentHolder singleton whose getComponent returns the static
 * component field once something has assigned it.
 */
package app.di4;

public interface AppComponent3 {
    public static final int ROOT_ID = defaultRootId();

    static int defaultRootId() {
        return 0;
    }

    public static final class ComponentHolder {
        public static AppComponent3 component;
        public static final ComponentHolder INSTANCE = new ComponentHolder();

        public final AppComponent3 getComponent() {
            AppComponent3 appComponent = component;
            if (appComponent != null) {
                return appComponent;
            }
            // If component is still null, the field name is passed here and the method then
            // throws, so getComponent never returns null.
            mo.i_2.n("component");
            throw null;
        }
    }
}
