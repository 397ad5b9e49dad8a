package ads;

import java.util.Locale;

/** Where on its screen an ad banner sits; the service names it in lower case ("top", "inline", ...). */
public enum BannerPosition {
    TOP, TOPFIXED, BOTTOM, INLINE, INTERSTITIAL;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public BannerPosition fromValue(String value) {
            return BannerPosition.valueOf(value.toUpperCase(Locale.US));
        }
    }
}
