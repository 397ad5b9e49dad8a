/*
 * Provider that builds a new object on each get from two inner providers chosen at construction:
 * kind 0 gives a SubscriptionManager, kind 1 a ServiceTracker, and any other kind an
 * AppboyTracker. Each get calls both inner providers again, in the order first then second.
 */
package app.subscription;

import android.content.Context;

import app.account.ServiceHolder;
import analytics2.AppboyTracker;
import app.books.ServiceBookCache;
import tracking.ServiceTracker;
import app.tracking.TrackingSettings;

import com.appboy.Appboy;

public final class ManagerFactory implements yn.a_2 {
    public final int kind;
    public final yn.a_2 first;
    public final yn.a_2 second;

    public ManagerFactory(yn.a_2 provider, yn.a_2 provider2, int kind) {
        this.kind = kind;
        this.first = provider;
        this.second = provider2;
    }

    public static ManagerFactory create(yn.a_2 appContextProvider, yn.a_2 subscriptionRepositoryProvider) {
        return new ManagerFactory(appContextProvider, subscriptionRepositoryProvider, 0);
    }

    /**
     * Neither static factory sets a kind above 1, so the AppboyTracker branch is reached only
     * through the public constructor.
     */
    public static ManagerFactory createSecondary(yn.a_2 contextProvider, yn.a_2 serviceHolderProvider) {
        return new ManagerFactory(contextProvider, serviceHolderProvider, 1);
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new SubscriptionManager((Context) this.first.get(), (ServiceBookCache) this.second.get());
            case 1:
                return new ServiceTracker((Context) this.first.get(), (ServiceHolder) this.second.get());
            default:
                return new AppboyTracker((Appboy) this.first.get(), (TrackingSettings) this.second.get());
        }
    }
}
