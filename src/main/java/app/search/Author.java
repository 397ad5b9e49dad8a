package app.search;

/** An author found by a search. */
public final class Author {
    public final String name;

    public Author(String name) {
        this.name = name;
    }
}
