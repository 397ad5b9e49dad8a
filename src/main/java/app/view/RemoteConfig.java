package app.view;

import androidx.lifecycle.MutableLiveData;

/** Remotely set configuration values; no remote source runs here, so each keeps its in-app default. */
public final class RemoteConfig {
    /** Whether the reader may offer "save to scrapbook" (it can only turn the local setting off). */
    public final MutableLiveData<Boolean> saveToScrapbook = new MutableLiveData<>(true);
}
