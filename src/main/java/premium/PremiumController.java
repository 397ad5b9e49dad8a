package premium;

import com.evsanor.pressreader.android.core.GetIssuesResponse;

/** The premium offer for an issue: the issues reply whose store products it offers. */
public final class PremiumController {
    private final GetIssuesResponse issuesResponse;

    public PremiumController(GetIssuesResponse issuesResponse) {
        this.issuesResponse = issuesResponse;
    }

    public GetIssuesResponse getIssuesResponse() {
        return issuesResponse;
    }
}
