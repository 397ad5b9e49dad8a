package tracking;

/** One article's reading: its issue, how much of it and at what weight it counts, and what it is in. */
public final class TrackingEvent {
    public String issueId;
    public float progress;
    public float weight;
    public boolean complete;
    public String language;
    public String sourceId;
    public String trackingData;

    public void set(String issueId, float progress, float weight, boolean complete, String language, String sourceId, String trackingData) {
        this.issueId = issueId;
        this.progress = progress;
        this.weight = weight;
        this.complete = complete;
        this.language = language;
        this.sourceId = sourceId;
        this.trackingData = trackingData;
    }
}
