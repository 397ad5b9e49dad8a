package menu;

/** The save-to-collection row: a checkable item whose action saves the article or pages. */
public class SaveMenuItem extends MenuItem2 {
    public SaveMenuItem(String title, String value, MenuAction action) {
        super(0, 0, title, value, action);
        setChecked(false);
    }
}
