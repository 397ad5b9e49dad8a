package app.account;

import android.content.Context;

/** The accounts stored on the device. */
public final class AccountStore {
    public final Context context;

    public AccountStore(Context context) {
        this.context = context;
    }
}
