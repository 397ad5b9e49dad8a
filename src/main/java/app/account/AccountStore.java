package app.account;

import android.content.Context;

/** The accounts stored on the device. */
public final class AccountStore {
    public final Context context;

    public AccountStore(Context context) {
        this.context = context;
    }

    /** The user names signed in, by service name. */
    public static final java.util.Map<String, String> userNames = new java.util.HashMap<>();

    public static void saveUserName(String serviceName, String userName) {
        userNames.put(serviceName, userName);
    }
}
