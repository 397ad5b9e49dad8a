/*
 * Two-step mapping function that fills ConnectionCallback's shared State, with the step chosen by
 * type. Type 0 stores the fetched UserAccount in state and returns a value built from that state.
 * For an external service that is not yet authorized, type 0 instead builds a chain from an
 * authenticated "user/library/profile" request and ProfileMapper that ends in a type-1 instance.
 * Type 1, or any other type, stores the ExternalAccount and returns the State itself.
 */
package app.account;

import app.feed.SubscriptionStatus;
import app.profile.ProfileMapper;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.ServiceRequest;

public final class AccountFunction implements cn.h_2 {
    public final ConnectionCallback presenter;
    public final int type;

    @Override
    public final Object apply(Object t) {
        switch (type) {
            case 0: {
                ConnectionCallback owner = this.presenter;
                UserAccount newAccount = (UserAccount) t;
                ConnectionCallback.State state = owner.state;
                state.account = newAccount;
                // The account is stored before the state is wrapped, so the value returned here
                // already holds it.
                zm.u_2 o = zm.u_2.s(state);
                Service service = owner.state.service;
                // Internal services, and external ones that are already authorized, skip the
                // profile request and return the wrapper built above.
                boolean needExtUser = service != null && service.external && !service.authorized;
                if (needExtUser) {
                    ServiceRequest request = new ServiceRequest(service, "user/library/profile");
                    request.authenticated = true;
                    zm.u_2 profile = new mn.q<>(request.execute(), ProfileMapper.INSTANCE)
                            .x(new SubscriptionStatus.ExternalAccount());
                    // The type-1 instance shares this presenter, so the external account it
                    // receives lands in the same State as the account stored above.
                    o = new mn.q<>(profile, new AccountFunction(owner, 1));
                }
                return o;
            }
            // Any type other than 0 takes this branch and expects an ExternalAccount as input.
            default: {
                ConnectionCallback owner = this.presenter;
                SubscriptionStatus.ExternalAccount externalAccount = (SubscriptionStatus.ExternalAccount) t;
                ConnectionCallback.State state = owner.state;
                state.externalAccount = externalAccount;
                return state;
            }
        }
    }

    public AccountFunction(ConnectionCallback issuesPresenter, int type) {
    	this.type = type;
    	this.presenter = issuesPresenter;
    }
}
