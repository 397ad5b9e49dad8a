package app.common

import android.view.View
import app.interests.InterestController
import app.interests.model.Interest

/** Kind 9: a tap on an interest cell picks its interest. */
class ClickListener(val controller: InterestController, val interest: Interest, val kind: Int) : View.OnClickListener {
  override fun onClick(v: View?) = controller.onInterestSelected(interest)
}
