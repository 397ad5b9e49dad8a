package app.advertising;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import ads.BannerAd;

/** A framework the app's extensions run on; ConfigPair holds two and the configuration picks one. */
public class AdvertisementFramework {
    /** Told the banner's height in dp whenever it changes. */
    public interface BannerSizeListener {
        void onSizeChanged(View banner, int heightDp);
    }

    /**
     * The banner's holder for the ad unit. No ad network runs in this build, so nothing fills it:
     * it stays empty and reports a height of 0.
     */
    public View build(Activity activity, BannerAd ad, BannerSizeListener listener) {
        FrameLayout banner = new FrameLayout(activity);
        banner.setTag(ad.unitId);
        listener.onSizeChanged(banner, 0);
        return banner;
    }

    /** The banner view of the ad, sized by the framework later. */
    public View createAdView(android.content.Context context, ads.AdEntry.AdEntryBuilder builder) {
        return build((Activity) context, builder.ad, (view, heightDp) -> view.setMinimumHeight(Math.round(heightDp * view.getResources().getDisplayMetrics().density)));
    }
}
