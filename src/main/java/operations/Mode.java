package operations;

/** How a pending operation joins the app's data: Merge combines it with what is there. */
public enum Mode {
    Merge
}
