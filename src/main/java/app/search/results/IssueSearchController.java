package app.search.results;

import android.content.Context;

/** Text search in an issue for a screen: a found issue with hits opens the search in it, one without hits opens the issue. */
public final class IssueSearchController {
    /** The request code the search and the issue are opened with. */
    public static final int requestCode = 511;
    private final Context host;

    public IssueSearchController(Context host) {
        this.host = host;
    }

    public Context getHost() {
        return host;
    }
}
