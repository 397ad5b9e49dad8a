package network;

import android.content.Context;

/** The network state the app sees. */
public final class NetworkState {
    public final Context context;

    public NetworkState(Context context) {
        this.context = context;
    }
}
