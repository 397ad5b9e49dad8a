package ads;

import java.util.List;

/** An ad unit from the service's ad layout, shown at its placement and position. */
public abstract class BannerAd {
    public final String unitId;
    public final BannerPlacement placement;
    public final BannerPosition position;

    BannerAd(String unitId, BannerPlacement placement, BannerPosition position) {
        this.unitId = unitId;
        this.placement = placement;
        this.position = position;
    }

    public static final class Standard extends BannerAd {
        public Standard(String unitId, BannerPlacement placement, BannerPosition position) {
            super(unitId, placement, position);
        }
    }

    /** Shown in a list after inlinePosition items. */
    public static final class Inline extends BannerAd {
        public final int inlinePosition;

        public Inline(String unitId, BannerPlacement placement, BannerPosition position, int inlinePosition) {
            super(unitId, placement, position);
            this.inlinePosition = inlinePosition;
        }
    }

    /** Full-screen between articles: first after `first`, then every `between`, at most perSession times; sizes are (width, height) pairs. */
    public static final class Interstitial extends BannerAd {
        public final int first;
        public final int between;
        public final int perSession;
        public final List sizes;

        public Interstitial(String unitId, BannerPlacement placement, BannerPosition position, int first, int between, int perSession, List sizes) {
            super(unitId, placement, position);
            this.first = first;
            this.between = between;
            this.perSession = perSession;
            this.sizes = sizes;
        }
    }
}
