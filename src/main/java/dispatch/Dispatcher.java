package dispatch;

/** Dispatches the app's background work. */
public final class Dispatcher {
    /** Told when dispatched work changed what a view shows. */
    public interface Listener {
        void refreshView();
    }
}
