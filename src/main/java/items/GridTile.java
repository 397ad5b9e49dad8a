package items;

/** A feed entry shown as a tile of a grid row. */
public abstract class GridTile extends ListItem {
}
