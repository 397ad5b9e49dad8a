package app.article;

/** Playback analytics terms. */
public final class MediaAnalytics {
    public enum MediaKind {
        audio, video
    }
}
