/*
 * Keeps the context it is built with and adds nothing else to BaseExtension.
 */
package app.social;

import android.content.Context;

/** Sign-in with Twitter. */
public final class TwitterExtension extends BaseExtension {
    public final Context context;

    public TwitterExtension(Context context) {
        this.context = context;
    }
}
