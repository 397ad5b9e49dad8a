package content;

import android.os.SystemClock;

import app.content.ContentFilter;
import timber.log.Timber;
import tracking.TrackingEvent;
import tracking.TrackingSource;

/** Times the reading of one article at a time: start begins (ending any earlier one), stop reports the seconds read. */
public final class ReadingTracker {
    public final TrackingSource source;
    public final ContentFilter contentFilter;
    public TrackingEvent current;
    public long startedAt;

    public ReadingTracker(TrackingSource source, ContentFilter contentFilter) {
        this.source = source;
        this.contentFilter = contentFilter;
    }

    public void start(TrackingEvent event) {
        stop();
        current = event;
        startedAt = SystemClock.elapsedRealtime();
    }

    public void stop() {
        if (current != null) {
            Timber.d("%s: read %s for %d s", source.name, current.issueId, (SystemClock.elapsedRealtime() - startedAt) / 1000);
            current = null;
        }
    }
}
