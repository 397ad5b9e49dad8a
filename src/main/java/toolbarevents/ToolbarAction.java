package toolbarevents;

/** A toolbar item chosen by the reader, by id. */
public final class ToolbarAction {
    public final int id;

    public ToolbarAction(int id) {
        this.id = id;
    }
}
