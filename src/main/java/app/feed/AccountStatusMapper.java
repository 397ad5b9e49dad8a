package app.feed;

import app.account.UserAccount;

/**
 * Subscription status to a Boolean: true when the account has no active plan, so no subscribed
 * titles are fetched for it. An unknown status (an empty UserAccount) has none.
 */
public final class AccountStatusMapper implements cn.h_2<UserAccount, Boolean> {
    public static final AccountStatusMapper INSTANCE = new AccountStatusMapper();

    @Override
    public Boolean apply(UserAccount account) {
        return !account.hasActivePlan();
    }
}
