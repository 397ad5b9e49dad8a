package editions;

/** A title's editions; the listener gets their data and icons once loaded. */
public final class Editions {
    public interface EditionListener {
        void onDataLoaded(Object data, Object icons);
    }
}
