package app.extension;

import app.advertising.AdvertisementFramework;

/** The app extension that runs on the chosen framework. */
public final class Extension {
    public final AdvertisementFramework framework;

    public Extension(AdvertisementFramework framework) {
        this.framework = framework;
    }
}
