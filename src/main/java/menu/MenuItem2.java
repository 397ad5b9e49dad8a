package menu;

import android.view.View;

/** One row of the app's list menus: an action item (id 0) or a section header (id 1), or a row drawn with its own layout. */
public class MenuItem2 {
    public static final int HEADER = 1;

    /** What choosing the item runs; implementers name it onItemClick or onAction, and each default hands on to the other. */
    public interface ClickListener {
        default void onItemClick(int position) {
            onAction(position);
        }

        default void onAction(int position) {
            onItemClick(position);
        }
    }

    /** Sets up the row view of an item drawn with its own layout. */
    public interface Listener {
        void onViewReady(View view);
    }

    public int id;
    public int icon;
    public String title;
    public String value;
    public ClickListener clickAction;
    public boolean enabled = true;
    public boolean locked;
    public boolean requiresConnection;
    public Boolean checked;
    public int layoutId;
    public Listener initializer;
    public SelectionHolder selectionHolder;

    public MenuItem2() {
    }

    public MenuItem2(int id, int icon, String title, String value, ClickListener clickAction) {
        this.id = id;
        this.icon = icon;
        this.title = title;
        this.value = value;
        this.clickAction = clickAction;
    }

    public MenuItem2(int icon, String title, String value, boolean requiresConnection, ClickListener clickAction) {
        this(0, icon, title, value, clickAction);
        this.requiresConnection = requiresConnection;
    }

    public MenuItem2(int icon, String title, ClickListener clickAction) {
        this(0, icon, title, null, clickAction);
    }

    /** Makes the row show a check box in this state. */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
