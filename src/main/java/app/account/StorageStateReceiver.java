/*
 * Ignores the intent: any broadcast it receives recomputes the StorageUtils storage flags and
 * notifies their listeners.
 */
package app.account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class StorageStateReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        StorageUtils.updateState();
    }
}
