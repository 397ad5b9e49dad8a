package items;

/** One entry of a parsed feed list; spanSize is how many grid columns it takes. */
public abstract class ListItem {
    public int spanSize = 1;

    public abstract int getType();
}
