package app.interests

import android.view.ViewTreeObserver
import app.interests.model.Interest
import com.evsanor.pressreader.android.publications.view.SearchResultsInterestCell

/** Loads an interest cell's image once, just before it is first drawn, unless the cell was rebound since (its tag changed). */
class PreDrawListener(
  val cell: SearchResultsInterestCell,
  val tag: Int,
  val controller: InterestController,
  val interest: Interest
) : ViewTreeObserver.OnPreDrawListener {
  override fun onPreDraw(): Boolean {
    cell.viewTreeObserver.removeOnPreDrawListener(this)
    val image = cell.image
    if (cell.tag == tag && image != null) controller.loadInterestImage(image, interest)
    return true
  }
}
