package layouts;

/** How a publications list shows its titles. */
public enum ViewMode {
    Grid, List
}
