/*
 * Wraps the Android context that ContextProviderFactory.provideContext hands out to the other
 * providers.
 */
package app.di4;

import android.content.Context;

import mo.Intrinsics;

public final class ContextModule {

    public final Context context;

    public ContextModule(Context context) {
        Intrinsics.f(context, "context");
        this.context = context;
    }

}
