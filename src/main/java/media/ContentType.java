package media;

/** A kind of content, by name and number. */
public final class ContentType {
    public final String name;
    public final int id;

    public ContentType(String name, int id) {
        this.name = name;
        this.id = id;
    }
}
