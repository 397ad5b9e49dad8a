/*
 * Hands out a new, separate ViewModelRegistry on each get(); InstanceHolder keeps one shared
 * factory instance.
 */
package app.view;

/** Provides a new ViewModelRegistry. */
public final class ViewModelRegistryFactory implements yn.a_2<ViewModelRegistry> {
    @Override
    public ViewModelRegistry get() {
        return new ViewModelRegistry();
    }

    public static final class InstanceHolder {
        public static final ViewModelRegistryFactory INSTANCE = new ViewModelRegistryFactory();
    }
}
