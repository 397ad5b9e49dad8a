package app.home

import android.view.View
import app.advertising.AdvertisementFramework
import com.evsanor.chinapress.android.R

/** Keeps the home list clear of the top banner: its height (dp) becomes the list's top padding. */
class TopBannerListener(private val root: View) : AdvertisementFramework.BannerSizeListener {
    override fun onSizeChanged(banner: View, heightDp: Int) {
        root.findViewById<View>(R.id.recycler_view)?.apply { setPadding(paddingLeft, (heightDp * resources.displayMetrics.density).toInt(), paddingRight, paddingBottom) }
    }
}

/** Keeps the home list clear of the bottom banner: its height (dp) becomes the list's bottom padding. */
class BottomBannerListener(private val root: View) : AdvertisementFramework.BannerSizeListener {
    override fun onSizeChanged(banner: View, heightDp: Int) {
        root.findViewById<View>(R.id.recycler_view)?.apply { setPadding(paddingLeft, paddingTop, paddingRight, (heightDp * resources.displayMetrics.density).toInt()) }
    }
}
