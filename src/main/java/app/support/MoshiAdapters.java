/*
 * Holds two shared Moshi instances. Both register CustomAdapterFactory and differ only in the Date
 * adapter: MoshiDateAdapter for general use and LicenseMoshiDateAdapter for license data.
 */
package app.support;

import com.evsanor.pressreader.android.core.catalog.books.drm.model.LicenseMoshiDateAdapter;
import com.evsanor.pressreader.android.core.utils.MoshiDateAdapter;
import com.squareup.moshi.Moshi;

import java.util.Date;

import json.CustomAdapterFactory;

/**
 * Moshi adapters container
 */
public final class MoshiAdapters {


    /**
     * nullSafe() lets a JSON null map to a null Date and back without reaching the wrapped
     * adapter.
     */
    public static final Moshi moshi = new Moshi.Builder()
            .add(new CustomAdapterFactory())
            .add(Date.class, new MoshiDateAdapter().nullSafe())
            .build();

    public static final Moshi licenseMoshi = new Moshi.Builder()
            .add(new CustomAdapterFactory())
            .add(Date.class, new LicenseMoshiDateAdapter().nullSafe())
            .build();
}
