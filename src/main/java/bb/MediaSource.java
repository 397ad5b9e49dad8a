package bb;

/** What a played medium belongs to, for the playback events: issue date, issue slug and page. */
public final class MediaSource {
    public final String sourceId;
    public final String sourceName;
    public final String sourceType;

    public MediaSource(String sourceId, String sourceName, String sourceType) {
        this.sourceId = sourceId;
        this.sourceName = sourceName;
        this.sourceType = sourceType;
    }
}
