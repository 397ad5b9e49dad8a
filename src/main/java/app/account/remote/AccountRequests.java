/*
 * Runs the subscription-status call again on the io scheduler at each subscription. The result is
 * one account, or an error.
 */
package app.account.remote;

import app.account.UserAccount;
import app.feed.SubscriptionStatus;

import com.evsanor.pressreader.android.core.Service;

import java.io.IOException;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** The service's account (subscription status) as one request on the io scheduler. */
public final class AccountRequests {
    public static Observable<UserAccount> load(Service service) {
        return Observable.fromCallable(() -> {
            UserAccount account = SubscriptionStatus.getSubscriptionStatus(service);
            // A null status becomes an IOException, so subscribers get a clear onError.
            if (account == null) {
                throw new IOException("account status not loaded");
            }
            return account;
        }).subscribeOn(Schedulers.io());
    }
}
