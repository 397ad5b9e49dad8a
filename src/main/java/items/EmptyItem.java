package items;

/** Stands for a page that came back with no items. */
public final class EmptyItem extends ListItem {
    public static final int TYPE = 9;

    @Override
    public int getType() {
        return TYPE;
    }
}
