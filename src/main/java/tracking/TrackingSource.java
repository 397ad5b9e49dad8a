package tracking;

/** Names the screen that reading is tracked on, with its kind. */
public final class TrackingSource {
    public final String name;
    public final int kind;

    public TrackingSource(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }
}
