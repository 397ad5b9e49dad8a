package catalog;

/** A navigation the catalog asks its screen to perform. */
public abstract class NavigationEvent {
    public static final class Navigate extends NavigationEvent {
        public final String destination;
        public final boolean fromEditMode;

        public Navigate(String destination, boolean fromEditMode) {
            this.destination = destination;
            this.fromEditMode = fromEditMode;
        }
    }
}
