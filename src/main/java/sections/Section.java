package sections;

/** What an article search looks for: the query text and the section it is shown under. */
public final class Section {
    public final String query;
    public final String name;

    public Section(String query, String name) {
        this.query = query;
        this.name = name;
    }
}
