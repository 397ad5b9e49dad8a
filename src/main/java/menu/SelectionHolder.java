package menu;

import java.util.Set;

/** The pages selected for a menu item's action (page-set menus). */
public class SelectionHolder {
    public Set<Integer> selectedPages;
}
