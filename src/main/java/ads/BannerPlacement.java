package ads;

import java.util.Locale;

/** Screen an ad banner belongs to; the service names it in lower case ("home", "page_0", ...). */
public enum BannerPlacement {
    HOME, DOWNLOADED, EXPLORE, ORDER, PAGE_0, PAGE_N1, ARTICLE;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public BannerPlacement fromValue(String value) {
            return BannerPlacement.valueOf(value.toUpperCase(Locale.US));
        }
    }
}
