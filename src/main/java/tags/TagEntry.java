package tags;

/** A topic found by the tags search; opening it shows the topic's feed section. */
public final class TagEntry {
    public final int tagId;
    public final String tagName;

    public TagEntry(int tagId, String tagName) {
        this.tagId = tagId;
        this.tagName = tagName;
    }
}
