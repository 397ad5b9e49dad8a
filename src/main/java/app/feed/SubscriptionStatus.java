/*
 * Fetches an account's subscription status over the XML service and offers reactive wrappers
 * around that fetch. getSubscriptionStatus registers parse listeners that fill a new UserAccount,
 * sends the request, then stores the account on the service and posts a SubscriptionUpdatedEvent.
 * fetchStatusAsync runs that same method through ServiceTask kind 0. watchSubscriptionStatus
 * chains a status source with a default empty account and maps the result through
 * AccountStatusMapper into a Boolean.
 */
package app.feed;

import com.google.gson.annotations.Expose;
import com.evsanor.pressreader.android.core.Service;

import app.account.UserAccount;
import app.auth.ListenerAdapter;
import app.bus.EventBus;
import app.logging.Logger;
import app.subscription.SubscriptionUpdatedEvent;
import article.feed.MultiStartListener;

import java.util.Objects;

public final class SubscriptionStatus {

    public static UserAccount getSubscriptionStatus(Service service) {
        UserAccount userAccount = new UserAccount();
        try {
            XmlServiceRequest call = new XmlServiceRequest("get-subscription-status", false);
            // Both listeners write into the same userAccount, so account status and every bundle
            // element end up in one object.
            call.root.getChild("account-status").setStartElementListener(new ListenerAdapter(userAccount, 3));
            call.root.getChild("bundles").getChild("bundle").setStartElementListener(new MultiStartListener(userAccount, 2));
            call.sendWithTimeouts(service, null, 3000, 30000);
            // The service account and the event are only updated after send returns without
            // throwing.
            service.userAccount = userAccount;
            EventBus eventBus = EventBus.INSTANCE;
            eventBus.post(new SubscriptionUpdatedEvent(service, userAccount));
            return userAccount;
        } catch (Throwable e) {
            Logger.log(e);
            return null;
        }
    }

    public static d9.a_2 createStatusSource(Service service) {
        androidx.fragment.app.u_2 statusEmitterCallb = new androidx.fragment.app.u_2(service, 9);
        jn.c_2 statusSource = new jn.c_2<>(statusEmitterCallb);
        zm.t_2 scheduler = vn.a_2.c;
        Objects.requireNonNull(scheduler, "scheduler is null");
        jn.g_2 statusListener = new jn.g_2<>(statusSource, scheduler);
        return statusListener;
    }

    public static zm.u_2<UserAccount> fetchStatusAsync(Service service) {
        ServiceTask sourceCallb = new ServiceTask(service, 0);
        zm.u_2 statusAsync = zm.u_2.r(sourceCallb);
        return statusAsync.F(vn.a_2.c);
    }

    public static zm.u_2<Boolean> watchSubscriptionStatus(Service service) {
        d9.a_2 statusListener = createStatusSource(service);
        // A new empty UserAccount is passed along as the fallback account for the chain.
        UserAccount account = new UserAccount();
        jn.d_2 accountTransform = new jn.d_2<>(account);
        jn.h_2 statusListenerTransform = new jn.h_2<>(statusListener, accountTransform);
        jn.i_2 premiumStatusTransform = new jn.i_2<>(statusListenerTransform);
        AccountStatusMapper mainSchedTransform = AccountStatusMapper.INSTANCE;
        return new mn.q<>(premiumStatusTransform, mainSchedTransform);
    }

    public static final class ExternalAccount {
        @Expose
        public String externalId;
        @Expose
        public String provider;
    }
}
