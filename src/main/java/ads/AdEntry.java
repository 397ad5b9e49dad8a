package ads;

/** An ad to place in a view. */
public final class AdEntry {
    /** What an ad view is built from: the ad unit at its placement and position. */
    public static final class AdEntryBuilder {
        public final BannerAd ad;

        public AdEntryBuilder(BannerAd ad) {
            this.ad = ad;
        }
    }
}
