package app.home

import android.view.View

/** Home toolbar clicks: kind 0 opens the publication search, kind 1 goes back. */
class HomeClickListener(val fragment: HomeBaseController, val kind: Int) : View.OnClickListener {
  override fun onClick(v: View?) {
    when (kind) {
      0 -> fragment.pageController.publicationSearch(fragment.dialogRouter)
      else -> fragment.activity?.onBackPressed()
    }
  }
}
