package serialization;

import com.squareup.moshi.Moshi;

import app.support.MoshiAdapters;

/** The Moshi that reads license data (its own date adapter). */
public final class JsonProvider {
    public static final Moshi instance = MoshiAdapters.licenseMoshi;
}
