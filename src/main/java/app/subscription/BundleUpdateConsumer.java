/*
 * Receives values from the combined streams that SubscriptionManager.refresh builds and writes
 * them into the manager's subjects, but only while the manager's current service is still the one
 * this consumer was created for. Kind 0 takes a resource carrying an account and a bundle list,
 * keeps the bundles whose id matches an item id on the account, and publishes the filtered list to
 * bundlesOutput. Any other kind forwards the resource unchanged to filterState. Dropping values
 * for an old service stops a stream built before a service switch from overwriting the new
 * service's state.
 */
package app.subscription;

import app.account.Resource;
import app.account.UserAccount;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.bundles.Bundle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BundleUpdateConsumer implements cn.e_2 {
    public final int kind;
    public final SubscriptionManager owner;
    public final Service service;

    public BundleUpdateConsumer(SubscriptionManager subscriptionManager, Service service, int kind) {
        this.kind = kind;
        this.owner = subscriptionManager;
        this.service = service;
    }

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            case 0:
                SubscriptionManager subscriptionManager = this.owner;
                Service service = this.service;
                Resource resource = (Resource) object;
                zn.h_2 accountPair = (zn.h_2) resource.getData();
                UserAccount account = accountPair != null ? (UserAccount) accountPair.a : null;
                zn.h_2 bundlesPair = (zn.h_2) resource.getData();
                List bundles = bundlesPair != null ? (List) bundlesPair.b : null;
                // Starts as the empty list, so if mo.h_2.i1 is false, the account is null or has
                // no active plan, or the bundles are null, the resource is still published, but
                // with empty data instead of the raw list.
                Object result = kotlin.collections.EmptyList.INSTANCE;
                if (mo.h_2.i1(resource) && account != null && account.hasActivePlan() && bundles != null) {
                    // Keep only the bundles the account holds a subscription item for
                    ArrayList matching = new ArrayList();
                    result = matching;
                    for (Object item : bundles) {
                        Bundle bundle = (Bundle) item;
                        List accountItems = account.items;
                        boolean subscribed = false;
                        // An empty item list skips the scan and the bundle counts as unsubscribed.
                        // Example: account items with ids x and y keep bundles x and y and drop
                        // bundle z.
                        if (!(accountItems instanceof Collection) || !accountItems.isEmpty()) {
                            Iterator iterator = accountItems.iterator();
                            while (iterator.hasNext()) {
                                if (Intrinsics.areEqual(((SubscriptionItem) iterator.next()).id, bundle.id)) {
                                    subscribed = true;
                                    break;
                                }
                            }
                        }
                        if (subscribed) {
                            matching.add(item);
                        }
                    }
                }
                // Results from a stream built for a service the manager has since left are dropped
                // here.
                if (Intrinsics.areEqual(subscriptionManager.currentService, service)) {
                    subscriptionManager.bundlesOutput.c(resource.withData(result));
                    return;
                }
                return;
            default:
                SubscriptionManager manager = this.owner;
                Service expectedService = this.service;
                Resource current = (Resource) object;
                if (Intrinsics.areEqual(manager.currentService, expectedService)) {
                    manager.filterState.c(current);
                    return;
                }
                return;
        }
    }
}
