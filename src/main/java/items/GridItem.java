package items;

/** A feed entry shown as one cell of a grid. */
public abstract class GridItem extends ListItem {
}
