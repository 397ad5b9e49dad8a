/*
 * Forwards every reachability event to HotspotManager.scheduleReload and ignores the event object,
 * so bursts collapse into one delayed reload.
 */
package app.mirovik;

import app.account.ServiceReachabilityManager;

public final class ReloadCallback implements ServiceReachabilityManager.Listener {
    public final HotspotManager manager;

    public ReloadCallback(HotspotManager hotspotManager) {
        this.manager = hotspotManager;
    }

    @Override
    public final void accept(Object obj) {
        this.manager.scheduleReload();
    }
}
