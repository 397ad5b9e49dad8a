/*
 * Implements a provider whose get switches on kind: 0 builds a new SettingsReader over the
 * ServicesModule's service manager, 1 returns the service holder kept by AppDependencies, and any
 * other kind returns its resource URL downloader. The last two fail with a NullPointerException if
 * the held value is null.
 */
package app.di4;

import app.account.ServiceHolder;
import app.data.SettingsReader;
import app.di2.AppDependencies;
import app.resources.ResourceUrlDownloader;

import java.util.Objects;

public final class PurchaseProvider implements yn.a_2 {
    public final Object holder;
    public final int kind;

    public PurchaseProvider(Object obj, int i) {
        this.kind = i;
        this.holder = obj;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                ServicesModule servicesModule = (ServicesModule) this.holder;
                // Each call builds a new reader.
                return new SettingsReader(servicesModule.serviceManager);
            case 1:
                ServiceHolder serviceManager2 = ((AppDependencies) this.holder).serviceHolder;
                Objects.requireNonNull(serviceManager2, "Cannot return null from a non-@Nullable @Provides method");
                return serviceManager2;
            default:
                ResourceUrlDownloader bookmarkStore = ((AppDependencies) this.holder).resourceUrlDownloader;
                Objects.requireNonNull(bookmarkStore, "Cannot return null from a non-@Nullable @Provides method");
                return bookmarkStore;
        }
    }
}
