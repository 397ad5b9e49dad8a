package model;

import java.util.ArrayList;

/** The items a collections list shows. */
public class ItemList extends ArrayList<Object> {
    public ItemList(int capacity) {
        super(capacity);
    }
}
