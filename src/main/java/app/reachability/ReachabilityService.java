package app.reachability;

import app.account.ServiceReachabilityManager;
import app.config.AppConfiguration;
import app.mirovik.HotspotManager;

/** Reachability of the services and of the hotspot, over their managers and the backend api. */
public final class ReachabilityService {
    public final ServiceReachabilityManager services;
    public final HotspotManager hotspots;
    public final AppConfiguration configuration;
    public final ReachabilityApi api;

    public ReachabilityService(ServiceReachabilityManager services, HotspotManager hotspots, AppConfiguration configuration, ReachabilityApi api) {
        this.services = services;
        this.hotspots = hotspots;
        this.configuration = configuration;
        this.api = api;
    }
}
