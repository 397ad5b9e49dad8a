package params;

/** A query the search service suggests for typed text. */
public final class Option {
    public final String value;

    public Option(String value) {
        this.value = value;
    }
}
