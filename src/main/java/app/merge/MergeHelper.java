package app.merge;

/** How one service's publications join another's: Merge keeps the source list, Overwrite also updates each title of the destination. */
public final class MergeHelper {
    public enum Mode { None, Merge, Overwrite }

    public final Mode mode;

    public MergeHelper(Mode mode) {
        this.mode = mode;
    }
}
