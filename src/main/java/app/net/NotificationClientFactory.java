/*
 * Builds a NotificationClient from five yn.a_2 fields, one for each constructor argument of the
 * client. The static create method only forwards its arguments to the constructor.
 */
package app.net;

import app.content.ContentFilter;
import app.content.ContentMapper;
import app.content.ContentSorter;
import app.repo.AdRegistry;
import app.view.RemoteConfig;

/** Builds the NotificationClient from its providers. */
public final class NotificationClientFactory implements yn.a_2<NotificationClient> {
    public final yn.a_2<AdRegistry> ads;
    public final yn.a_2<RemoteConfig> remoteConfig;
    public final yn.a_2<ContentFilter> filter;
    public final yn.a_2<ContentSorter> sorter;
    public final yn.a_2<ContentMapper> mapper;

    public NotificationClientFactory(yn.a_2<AdRegistry> ads, yn.a_2<RemoteConfig> remoteConfig, yn.a_2<ContentFilter> filter, yn.a_2<ContentSorter> sorter, yn.a_2<ContentMapper> mapper) {
        this.ads = ads;
        this.remoteConfig = remoteConfig;
        this.filter = filter;
        this.sorter = sorter;
        this.mapper = mapper;
    }

    public static NotificationClientFactory create(yn.a_2<AdRegistry> ads, yn.a_2<RemoteConfig> remoteConfig, yn.a_2<ContentFilter> filter, yn.a_2<ContentSorter> sorter, yn.a_2<ContentMapper> mapper) {
        return new NotificationClientFactory(ads, remoteConfig, filter, sorter, mapper);
    }

    @Override
    public NotificationClient get() {
        // Each call asks every field for its value again and returns a new client, so nothing is
        // cached here. Whether the five values are shared between clients depends on the yn.a_2
        // instances passed in.
        return new NotificationClient(ads.get(), remoteConfig.get(), filter.get(), sorter.get(), mapper.get());
    }
}
