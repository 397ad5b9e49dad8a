// Stand-in: Firebase Cloud Messaging's FcmBroadcastProcessor under the renamed name callbacks.IntentDispatcher (dispatch = process):
// hands the intent to the app's own receivers as a package-local broadcast.
package callbacks;

import android.content.Context;
import android.content.Intent;

public final class IntentDispatcher {
    private final Context context;

    public IntentDispatcher(Context context) {
        this.context = context;
    }

    public void dispatch(Intent intent) {
        context.sendBroadcast(intent.setPackage(context.getPackageName()));
    }
}
