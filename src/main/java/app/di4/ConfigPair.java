/*
 * Immutable pair of advertising frameworks; ConfigServiceFactory.selectConfig returns second when
 * the configuration flag is enabled and first otherwise.
 */
package app.di4;

import app.advertising.AdvertisementFramework;

public final class ConfigPair {
    public final AdvertisementFramework first;
    public final AdvertisementFramework second;

    public ConfigPair(AdvertisementFramework first, AdvertisementFramework second) {
        this.first = first;
        this.second = second;
    }
}
