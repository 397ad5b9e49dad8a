package menu;

/** The actions a menu row offers. */
public final class Actions {
    public interface Listener {
        void onActionSelected();
    }
}
