/*
 * Each get() call creates a new Coordinator view model; Holder keeps one factory instance that has
 * no state.
 */
package app.coordinator;

/** Provides a new Coordinator. */
public final class CoordinatorFactory implements yn.a_2<Coordinator> {
    @Override
    public Coordinator get() {
        return new Coordinator();
    }

    public static final class Holder {
        public static final CoordinatorFactory instance = new CoordinatorFactory();
    }
}
