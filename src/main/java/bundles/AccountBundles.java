package bundles;

import app.account.UserAccount;

import java.util.List;

/** The account's bundles. */
public final class AccountBundles {
    /** The account with its active bundle products (pairs of user product and bundle). */
    public static final class Snapshot {
        public final UserAccount account;
        public final List products;

        public Snapshot(UserAccount account, List products) {
            this.account = account;
            this.products = products;
        }
    }
}
