package app.extension;

import app.advertising.AdvertisementFramework;

/** The settings of one extension framework, as startup creates them. */
public final class ExtensionSettings extends AdvertisementFramework {
}
