package restrictions;

import app.library.Issue;
import com.evsanor.pressreader.android.core.Service;
import com.google.gson.JsonObject;

/** The restrictions the service sent for an issue (as stored under the "restrictions" folder). */
public final class IssueRestriction {
    public final Issue issue;
    public final Service service;
    public final JsonObject restrictions;

    public IssueRestriction(Issue issue, Service service, JsonObject restrictions) {
        this.issue = issue;
        this.service = service;
        this.restrictions = restrictions;
    }

    public static IssueRestriction fromJson(JsonObject json, Issue issue, Service service) {
        return new IssueRestriction(issue, service, json);
    }
}
