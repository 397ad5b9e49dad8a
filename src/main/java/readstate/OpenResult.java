package readstate;

/** Whether opening an issue for reading succeeded. */
public final class OpenResult {
    public final boolean success;

    public OpenResult(boolean success) {
        this.success = success;
    }
}
