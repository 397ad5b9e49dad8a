package advertising;

import ads.BannerAd;
import ads.BannerPlacement;
import ads.BannerPosition;
import java.util.List;
import java.util.Map;

/** The ads loaded for the app: each load's ads by placement, published on adsSubject. */
public final class AdsRepository {
    public final wn.a_2<Map> adsSubject = new wn.a_2<>();

    /** The latest load's ad at this placement and position; null when none is loaded there. */
    public BannerAd getAdByPlacementAndPosition(BannerPlacement placement, BannerPosition position) {
        Map ads = adsSubject.value();
        Object list = ads != null ? ads.get(placement) : null;
        if (list instanceof List) {
            for (Object ad : (List) list) {
                if (ad instanceof BannerAd && ((BannerAd) ad).position == position) return (BannerAd) ad;
            }
        }
        return null;
    }

    /** What the ad view at this placement and position is built from; null when no ad is loaded there. */
    public ads.AdEntry.AdEntryBuilder getAdBuilder(BannerPlacement placement, BannerPosition position) {
        BannerAd ad = getAdByPlacementAndPosition(placement, position);
        return ad != null ? new ads.AdEntry.AdEntryBuilder(ad) : null;
    }
}
