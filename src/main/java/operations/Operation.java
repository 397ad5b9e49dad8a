package operations;

/** A pending operation on the app's data, run in its mode. */
public final class Operation {
    public final Mode mode;

    public Operation(Mode mode) {
        this.mode = mode;
    }
}
