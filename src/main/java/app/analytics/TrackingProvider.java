/*
 * Builds a new object on each get from what the wrapped provider supplies: kind 0 gives a
 * DownloadRepository over the SessionManager, any other kind a MenuViewModel over the
 * ResourcesManager.
 */
package app.analytics;

import app.account.ResourcesManager;
import app.menu.MenuViewModel;
import app.repo.DownloadRepository;
import app.session.SessionManager;

/** kind 0 builds a session's DownloadRepository; kind 3 the MenuViewModel over the resources. */
public final class TrackingProvider implements yn.a_2 {
    public final yn.a_2<?> provider;
    public final int kind;

    public TrackingProvider(yn.a_2<?> provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    public static TrackingProvider forSession(yn.a_2<SessionManager> sessions) {
        return new TrackingProvider(sessions, 0);
    }

    @Override
    public Object get() {
        // The cast throws ClassCastException when the provider's object does not match the kind.
        return kind == 0 ? new DownloadRepository((SessionManager) provider.get()) : new MenuViewModel((ResourcesManager) provider.get());
    }
}
