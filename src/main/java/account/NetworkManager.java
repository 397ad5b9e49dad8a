package account;

import android.content.Context;

/** Watches the device's network for the app. */
public final class NetworkManager {
    public final Context context;

    public NetworkManager(Context context) {
        this.context = context;
    }
}
