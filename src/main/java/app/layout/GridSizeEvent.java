package app.layout;

/** An article's grid size changed: columns, rows and span, for the article with the display name. */
public final class GridSizeEvent {
    public final String displayName;
    public final int[] gridSize;

    public GridSizeEvent(String displayName, int[] gridSize) {
        this.displayName = displayName;
        this.gridSize = gridSize;
    }
}
