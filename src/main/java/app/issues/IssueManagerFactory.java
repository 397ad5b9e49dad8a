/*
 * Holds, in final fields, only the inputs it is built with: everything IssueManager's constructor
 * takes plus a newspaper provider. Each IssueManager argument can therefore be passed straight
 * from these fields.
 */
package app.issues;

import android.content.Context;
import app.account.ServiceHolder;
import app.account.ServiceReachabilityManager;
import app.config.AppConfiguration;
import app.newspapers.NewspaperProvider;

/** Chooses the issue manager: the inputs of both kinds. */
public final class IssueManagerFactory {
    public final Context context;
    public final AppConfiguration appConfiguration;
    public final ServiceHolder serviceManager;
    public final NewspaperProvider newspaperProvider;
    public final ServiceReachabilityManager serviceReachability;
    public final IssuePolicy policy;

    /**
     * Arguments are stored as given, with no null checks.
     */
    public IssueManagerFactory(Context context, AppConfiguration appConfiguration, ServiceHolder serviceManager, NewspaperProvider newspaperProvider, ServiceReachabilityManager serviceReachability, IssuePolicy policy) {
        this.context = context;
        this.appConfiguration = appConfiguration;
        this.serviceManager = serviceManager;
        this.newspaperProvider = newspaperProvider;
        this.serviceReachability = serviceReachability;
        this.policy = policy;
    }
}
