package app.advertising;

/** A framework the app's extensions run on; ConfigPair holds two and the configuration picks one. */
public class AdvertisementFramework {
}
