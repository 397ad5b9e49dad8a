package items;

/** A feed entry shown as one row of a list inside the grid. */
public abstract class ListEntry extends ListItem {
    public void setSpan(int span) {
        spanSize = span;
    }
}
