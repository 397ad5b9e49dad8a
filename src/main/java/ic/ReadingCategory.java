package ic;

/** What a reading session counts (e.g. "Pages") and its kind. */
public final class ReadingCategory {
    public final String name;
    public final int kind;

    public ReadingCategory(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }
}
