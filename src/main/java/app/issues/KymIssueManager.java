/*
 * Issue manager for KYM editions. Every constructor argument except the KYM service and the
 * newspaper provider goes straight to IssueManager; those two are only stored in final fields.
 */
package app.issues;

import android.content.Context;

import app.account.ServiceHolder;
import app.account.ServiceReachabilityManager;
import app.config.AppConfiguration;
import app.kym.KymService;
import app.newspapers.NewspaperProvider;

/** The issue manager of KYM editions, which also reads the KYM service and the newspapers. */
public final class KymIssueManager extends IssueManager {
    public final KymService kymService;
    public final NewspaperProvider newspaperProvider;

    /**
     * No argument is checked; each is stored or passed on as given.
     */
    public KymIssueManager(Context context, AppConfiguration configuration, KymService kymService, NewspaperProvider newspaperProvider, ServiceHolder serviceManager, ServiceReachabilityManager serviceReachability, IssuePolicy policy) {
        super(context, configuration, serviceManager, serviceReachability, policy);
        this.kymService = kymService;
        this.newspaperProvider = newspaperProvider;
    }
}
