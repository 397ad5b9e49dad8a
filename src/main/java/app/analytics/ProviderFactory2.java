/*
 * Builds one of four object types on each get call from the value supplied by source, choosing by
 * the kind number fixed at construction. kind 0 wraps a HotspotManager in AnalyticsTracker2, 1 a
 * ServiceHolder in FeedProvider, 2 a Map in MapProvider, and any other value a ResourcesManager in
 * HubViewModel.
 */
package app.analytics;

import app.account.ResourcesManager;
import app.account.ServiceHolder;
import app.di4.MapProvider;
import app.feed.FeedProvider;
import app.mirovik.HotspotManager;
import app.search.HubViewModel;

import java.util.Map;

public class ProviderFactory2 implements yn.a_2 {

    public ProviderFactory2(yn.a_2 source, int kind) {
        this.kind = kind;
        this.source =  source;
    }

    @org.jetbrains.annotations.NotNull
    public static ProviderFactory2 createAnalyticsProvider(yn.a_2 source) {
        return new ProviderFactory2(source, 0);
    }

    @org.jetbrains.annotations.NotNull
    public static ProviderFactory2 createMapProvider(yn.a_2 source) {
        return new ProviderFactory2(source, 2);
    }

    /**
     * Calls source.get anew and returns a new instance on every call; a source value of the wrong
     * type fails the cast with ClassCastException.
     */
    public Object get() {
        switch (kind) {
            case 0:
                HotspotManager controller = (HotspotManager) this.source.get();
                return new AnalyticsTracker2(controller);
                case 1:
                ServiceHolder serviceHolder = (ServiceHolder) this.source.get();
                return new FeedProvider(serviceHolder);
        case 2:
            Map value = (java.util.Map) source.get();
            return new MapProvider(value);

                default:
                ResourcesManager manager = (ResourcesManager) this.source.get();
                return new HubViewModel(manager);

        }
    }

    public final yn.a_2 source;
    public final int kind;
}
