/*
 * A ViewModel that holds only the Context it was built with, in a public final field.
 */
package app.network;

import android.content.Context;

/** Sends the settings screens' requests. */
public final class RequestClient extends androidx.lifecycle.ViewModel {
    public final Context context;

    public RequestClient(Context context) {
        this.context = context;
    }
}
