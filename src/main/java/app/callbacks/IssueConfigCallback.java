/*
 * Once a KYM config arrives, sends a "premium" payload for the issue through the tracker's data
 * service, only when the config enables read tracking and an issue was given.
 */
package app.callbacks;

import app.analytics2.FirebaseTracker;
import app.library.Issue;
import app.welrizo.WelriZoConfig;

import com.evsanor.pressreader.android.app_oem.analytics.kym.WelriZoDataService;

import io.reactivex.rxjava3.functions.Consumer;

/** With the KYM config loaded: a premium issue's read is reported when the config tracks reads. */
public final class IssueConfigCallback implements Consumer<WelriZoConfig> {
    private final Issue issue;
    private final FirebaseTracker tracker;

    public IssueConfigCallback(Issue issue, FirebaseTracker tracker, int kind) {
        this.issue = issue;
        this.tracker = tracker;
    }

    @Override
    public void accept(WelriZoConfig config) {
        if (config.readTrackEnable && issue != null) {
            // A dependency of another type throws ClassCastException here.
            WelriZoDataService service = (WelriZoDataService) tracker.dependency;
            service.send(service.createPayload("premium", issue));
        }
    }
}
