package app.list;

/** One row of a catalog or search list: its view type, a stable key and an adapter item id. */
public interface ListItem {
    int getViewType();

    String getKey();

    long getItemId();
}
