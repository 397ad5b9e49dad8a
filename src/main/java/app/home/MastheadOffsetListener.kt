package app.home

import com.evsanor.chinapress.android.R
import com.google.android.material.appbar.AppBarLayout

/** Fades the home toolbar out as the app bar scrolls away over fadeHeight pixels. */
class MastheadOffsetListener(val fragment: HomeBaseController, val fadeHeight: Float) : AppBarLayout.OnOffsetChangedListener {
  override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
    val faded = if (fadeHeight > 0f) Math.min(1f, -verticalOffset / fadeHeight) else 0f
    fragment.view?.findViewById<android.view.View>(R.id.toolbar)?.alpha = 1f - faded
  }
}

/** HomeFragment's name for the same listener. */
typealias MastheadScrollListener = MastheadOffsetListener
