/*
 * Adds up reading time between pause and resume calls. On commit, if the current item is a reading
 * map with entries and analytics is set, it reports that map's issue, then drops the item. Close
 * pauses and then commits.
 */
package hc;

import android.os.SystemClock;

import analytics.AnalyticsService;
import app.di4.AppContainer;
import ic.ReadingCategory;
import ic.ReadingMap;

/** Time spent reading in one category; each committed step with shown pages is reported as a read of its issue (the trackers' read tracking). */
public final class ReadingSession {
    public final ReadingCategory category;
    public final AnalyticsService analytics;
    public Object current;
    public long readingMillis;
    /**
     * Zero means paused; otherwise this holds the elapsed-realtime moment the clock last started,
     * first set at construction.
     */
    private long resumedAt = SystemClock.elapsedRealtime();

    public ReadingSession(ReadingCategory category, AnalyticsService analytics) {
        this.category = category;
        this.analytics = analytics;
    }

    public void begin(Object item) {
        current = item;
    }

    public void pause() {
        // Adds the span since the last resume. For example, resumed at 5000 ms and paused at 8000
        // ms adds 3000. Zeroing resumedAt makes a second pause add nothing.
        if (resumedAt != 0) readingMillis += SystemClock.elapsedRealtime() - resumedAt;
        resumedAt = 0;
    }

    public void resume() {
        if (resumedAt == 0) resumedAt = SystemClock.elapsedRealtime();
    }

    public void commit() {
        if (current instanceof ReadingMap && !((ReadingMap) current).entries.isEmpty() && analytics != null) {
            analytics.trackPremium(AppContainer.getInstance().getDeviceInfo().findIssueById(((ReadingMap) current).issueId));
        }
        current = null;
    }

    public void close() {
        pause();
        commit();
    }
}
