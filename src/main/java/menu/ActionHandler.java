package menu;

/** The click on a menu action row goes to its listener. */
public final class ActionHandler {
    private Actions.Listener listener;

    public Actions.Listener getListener() {
        return listener;
    }

    public void setListener(Actions.Listener listener) {
        this.listener = listener;
    }
}
