/*
 * Holds five collaborators for notifications in public final fields, set once by the constructor
 * and read directly by callers. The constructor stores each argument as given, with no null
 * checks.
 */
package app.net;

import app.content.ContentFilter;
import app.content.ContentMapper;
import app.content.ContentSorter;
import app.repo.AdRegistry;
import app.view.RemoteConfig;

/** Notifications: ads, remote configuration and the content filter, sorter and mapper. */
public final class NotificationClient {
    public final AdRegistry ads;
    public final RemoteConfig remoteConfig;
    public final ContentFilter filter;
    public final ContentSorter sorter;
    public final ContentMapper mapper;

    public NotificationClient(AdRegistry ads, RemoteConfig remoteConfig, ContentFilter filter, ContentSorter sorter, ContentMapper mapper) {
        this.ads = ads;
        this.remoteConfig = remoteConfig;
        this.filter = filter;
        this.sorter = sorter;
        this.mapper = mapper;
    }
}
