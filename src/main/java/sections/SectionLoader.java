package sections;

import app.library.Issue;
import io.reactivex.rxjava3.disposables.Disposable;

/** Loads one section of an issue once subscribed; request is the running load. */
public final class SectionLoader {
    public final Issue issue;
    public final String sectionId;
    public Disposable request;

    public SectionLoader(Issue issue, String sectionId) {
        this.issue = issue;
        this.sectionId = sectionId;
    }
}
