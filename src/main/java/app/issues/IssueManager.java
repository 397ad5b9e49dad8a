/*
 * Keeps its collaborators in final fields set once at construction. Its one behaviour reaches the
 * device info through the app container singleton, not through those fields.
 */
package app.issues;

import android.content.Context;

import app.account.ServiceHolder;
import app.account.ServiceReachabilityManager;
import app.config.AppConfiguration;
import app.library.LibraryManager;

/** Manages the issues of the services the app reaches, under the issue policy. */
public class IssueManager extends LibraryManager {
    public final Context context;
    public final AppConfiguration configuration;
    public final ServiceHolder serviceManager;
    public final ServiceReachabilityManager serviceReachability;
    public final IssuePolicy policy;

    public IssueManager(Context context, AppConfiguration configuration, ServiceHolder serviceManager, ServiceReachabilityManager serviceReachability, IssuePolicy policy) {
        this.context = context;
        this.configuration = configuration;
        this.serviceManager = serviceManager;
        this.serviceReachability = serviceReachability;
        this.policy = policy;
    }

    /** A completed download joins the device's library. */
    public void onIssueDownloaded(app.library.Issue issue) {
        // The container singleton is looked up on each call rather than captured at construction.
        app.di4.AppContainer.getInstance().getDeviceInfo().saveIssue(issue);
    }
}
