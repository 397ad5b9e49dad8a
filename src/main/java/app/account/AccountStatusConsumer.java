/*
 * Consumer that handles two kinds of result for ConnectionCallback, chosen by type. Type 0 takes a
 * restricted flag and uses the stored UserAccount, service and subscription to decide what comes
 * next: finish, a trial-status dialog, a billing URL, a configured inactive-subscription page, an
 * inactive-subscription dialog, or a retry dialog when the account or service is missing. Any
 * other type takes an issues response while a request is pending. It selects a service if none is
 * set yet, reads the cached account for the value returned by b_2.e(), and posts a ServiceEvent
 * when that account's profile id matches the pending request. Each dialog and the billing URL are
 * opened only while the activity is not finishing.
 */
package app.account;

import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import app.billing.Subscription;
import app.books.ServiceBookCache;
import com.evsanor.pressreader.android.core.catalog.Newspaper;
import app.di4.AppContainer;
import ui.handlers.DialogClickListener;
import app.bus.EventBus;
import app.notifications.ServiceEvent;
import com.evsanor.chinapress.android.R;
import com.evsanor.pressreader.android.core.GetIssuesResponse;
import com.evsanor.pressreader.android.core.Service;

import java.util.ArrayList;
import java.util.Objects;

public final class AccountStatusConsumer implements cn.e_2 {
    public final ConnectionCallback presenter;
    public final int type;

    @Override
    public final void accept(Object t) {
        switch (type) {
            case 0: {
                ConnectionCallback owner = this.presenter;
                Boolean restricted = (Boolean) t;
                UserAccount userAccount = owner.state.account;
                Subscription subscription = owner.subscriptionHolder.subscription;
                // A single flag, starting false, is passed to every dialog listener created in
                // this call, so the buttons of one dialog share it.
                BooleanFlag canceled = new BooleanFlag<Boolean>(false);
                if (userAccount != null && owner.state.service != null) {
                    // A restricted result finishes at once, before any trial or billing check.
                    if (restricted) {
                        owner.finish();
                    } else if (userAccount.credits > 0 && userAccount.trialOnly && !userAccount.hasActivePlan() && !subscription.isActive()
                            && owner.config.account.trialDialogEnabled) {
                        // Reached only for a trial-only account with credits above zero, no active
                        // plan, an inactive subscription and the trial dialog enabled in config.
                        // The message is: plan label, two tabs, trial label, a blank line, then
                        // the credits label, two tabs and the credit count formatted by its string
                        // resource.
                        String trialAccountDetails = owner.activity.getString(R.string.subscription_plan) + "\t\t" + owner.activity.getString(R.string.trial_subscription) + "\n\n" + owner.activity.getString(R.string.remaining_credits) + "\t\t" + owner.activity.getString(R.string.remaining_credits_format, Integer.valueOf(userAccount.credits));
                        if (!owner.activity.isFinishing()) {
                            AlertDialog.Builder trialBuilder = new AlertDialog.Builder(owner.activity);
                            trialBuilder.setTitle(owner.activity.getString(R.string.account_status));
                            trialBuilder.setMessage((CharSequence) trialAccountDetails);
                            trialBuilder.setCancelable(true);
                            // Confirm and cancel use different listener classes, with indexes 0
                            // and 1, but share the same flag.
                            trialBuilder.setPositiveButton(owner.activity.getString(R.string.btn_confirm), new MultiActionDialogClickListener(owner, canceled, 0));
                            trialBuilder.setNegativeButton(owner.activity.getString(R.string.btn_cancel), new DialogClickListener(owner, canceled, 1));
                            trialBuilder.show();
                        }
                    } else if (userAccount.isStatusOne() || userAccount.trialOnly || owner.state.service.hasFreeAccess()) {
                        owner.finish();
                    } else if (!owner.activity.isFinishing()) {
                        // Billing info takes priority; the configured URL is used only when
                        // billing info is null or empty.
                        String billingInformation = userAccount.billingInfo;
                        if (!TextUtils.isEmpty(billingInformation))
                            owner.openBillingUrl(billingInformation);
                        else {
                            String termsAndConditionsUrl = owner.config.links.inactiveSubscriptionUrl;
                            // isEmpty is called directly, so this config value must be non-null;
                            // an empty value leads to the plain dialog instead.
                            if (!termsAndConditionsUrl.isEmpty()) {
                                AppContainer.getInstance().getDownloadManager().openUrl(owner.activity, termsAndConditionsUrl);
                            } else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(owner.activity);
                                builder.setTitle(owner.activity.getString(R.string.account_status));
                                builder.setMessage(owner.activity.getString(R.string.dlg_inactive_subscription));
                                builder.setPositiveButton(owner.activity.getString(R.string.btn_ok), new MultiActionDialogClickListener(owner, canceled, 1));
                                builder.show();
                            }
                        }
                    }
                } else if (!owner.activity.isFinishing()) {
                    AlertDialog.Builder relogin = new AlertDialog.Builder(owner.activity);
                    relogin.setTitle(R.string.error_dialog_title);
                    relogin.setMessage(R.string.error_contacting_server);
                    relogin.setPositiveButton(R.string.btn_retry, new ActionDialogClickListener(owner, canceled, 0));
                    relogin.setNegativeButton(R.string.btn_cancel, new GuardedDialogClickListener(owner, canceled, 0));
                    relogin.show();
                }
                return;
            }
            // Any type other than 0 handles an issues response.
            default: {
                ConnectionCallback owner = this.presenter;
                GetIssuesResponse getIssuesResponse = (GetIssuesResponse) t;
                // Without a pending request there is no id to match the profile against, so the
                // response is ignored.
                if (owner.pendingRequest != null) {
                    ConnectionCallback.State state = owner.state;
                    Service service = state.service;
                    Resource<UserAccount> userAccountNode = null;
                    // With no service chosen yet, the newspaper for the stored issue id is
                    // selected. A newspaper with exactly one service passes that service,
                    // otherwise null. The newspaper must be found, since its services are read
                    // without a null check.
                    if (service == null) {
                        Newspaper newspaper = owner.newspapers.find(null, state.issueId);
                        ConnectionCallback.State state1 = owner.state;
                        ConnectionCallback.select(newspaper, newspaper.getServices().size() == 1 ? 
                        	(Service) newspaper.getServices().get(0) : null, 
                        	new ArrayList<>(), state1);
                    }
                    // When this value is null the account node stays null and no event is posted.
                    Service borrowingService = android.support.v4.media.b_2.e();
                    ServiceBookCache serviceBookCache = owner.bookCache;
                    Objects.requireNonNull(serviceBookCache);
                    if (borrowingService != null) {
                    	io.reactivex.rxjava3.subjects.BehaviorSubject<Resource<UserAccount>> userAccountNodeSubject = serviceBookCache.getSubject(borrowingService);
                    	if (userAccountNodeSubject != null)
                    		userAccountNode = userAccountNodeSubject.getValue();
                    }
                    if (userAccountNode != null) {
                        UserAccount userAccount = userAccountNode.getData();
                        if (userAccount != null) {
                            String currentProfileId = userAccount.profileId;
                            // The event carries the service from state, which the selection above
                            // may just have set.
                            if (currentProfileId != null && currentProfileId.equals(owner.pendingRequest.id))
                                EventBus.instance.post(new ServiceEvent(owner.state.service));
                        }
                    }
                }
                return;
            }
        }
    }

    public AccountStatusConsumer(ConnectionCallback service, int type) {
    	this.type = type;
    	this.presenter = service;
    }
}
