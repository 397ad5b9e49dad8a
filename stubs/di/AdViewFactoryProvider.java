// Stand-in: provides the ad SDK's view factory (no ad network here).
package di;

import adviews.AdViewFactory;

public final class AdViewFactoryProvider {
    public static AdViewFactory provide(Object appModule, Object serviceManager) {
        return new AdViewFactory();
    }
}
