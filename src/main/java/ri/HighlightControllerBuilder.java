package ri;

import android.app.Activity;

import com.evsanor.pressreader.android.core.Service;

import app.library.Issue;

/** Makes the reader's highlight popup for an issue on its service. */
public final class HighlightControllerBuilder {
    public final Activity activity;
    public Issue issue;
    public Service service;

    public HighlightControllerBuilder(Activity activity) {
        this.activity = activity;
    }

    public HighlightController build() {
        return new HighlightController(activity, issue, service);
    }
}
