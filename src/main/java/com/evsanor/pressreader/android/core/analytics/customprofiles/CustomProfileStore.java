package com.evsanor.pressreader.android.core.analytics.customprofiles;

import android.content.Context;

/** The user's custom analytics profiles. */
public final class CustomProfileStore {
    public final Context context;

    public CustomProfileStore(Context context) {
        this.context = context;
    }
}
