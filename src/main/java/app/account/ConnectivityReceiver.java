package app.account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

// Publishes the current connectivity state whenever a broadcast arrives.
public final class ConnectivityReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // The intent contents are ignored. The state is read again from
        // NetworkUtils.isConnected().
        NetworkUtils.connectivitySubject.c(NetworkUtils.isConnected());
    }
}
