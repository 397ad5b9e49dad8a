/*
 * Builds a fresh object on each get from the wrapped provider's value: a DownloadQueue over its
 * ServiceHolder when kind is 0, otherwise a StorageRepository over its SessionManager.
 */
package app.jobs;

import app.account.ServiceHolder;
import app.queue.DownloadQueue;
import app.repo.StorageRepository;
import app.session.SessionManager;

/** kind 0 builds the DownloadQueue of the services; kind 2 a session's StorageRepository. */
public final class JobProvider implements yn.a_2 {
    public final yn.a_2<?> provider;
    public final int kind;

    public JobProvider(yn.a_2<?> provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    public static JobProvider create(yn.a_2<ServiceHolder> serviceHolder) {
        return new JobProvider(serviceHolder, 0);
    }

    @Override
    public Object get() {
        // Every kind other than 0 casts to SessionManager, so a provider of another type throws
        // ClassCastException.
        return kind == 0 ? new DownloadQueue((ServiceHolder) provider.get()) : new StorageRepository((SessionManager) provider.get());
    }
}
