// Stand-in: the ad SDK's slot source. No ad network serves slots here, so a placement has none and ads show nothing.
package ads;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public final class AdSlotProvider {
    public final AdsManager adsManager;

    public AdSlotProvider(Context context, Object serviceManager, AdsManager adsManager) {
        this.adsManager = adsManager;
    }

    public List<AdConfig.Slot> getSlots(AdPlacement placement) {
        return Collections.emptyList();
    }
}
