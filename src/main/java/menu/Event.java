package menu;

/** Menu events. */
public final class Event {
    /** A menu item's action under the name onProgress. */
    public interface Listener extends MenuItem2.ClickListener {
        void onProgress(int position);

        @Override
        default void onItemClick(int position) {
            onProgress(position);
        }
    }
}
