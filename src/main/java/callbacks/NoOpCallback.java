package callbacks;

import app.advertising.AdvertisementFramework;

/** A framework that does nothing, for a container created with defaults. */
public final class NoOpCallback extends AdvertisementFramework {
}
