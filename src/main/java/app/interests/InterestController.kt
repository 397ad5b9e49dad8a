package app.interests

import android.widget.ImageView
import app.interests.model.Interest

/** Handles interest cells: a tap picks the interest, a cell about to show asks for its image. */
interface InterestController {
  fun onInterestSelected(interest: Interest)

  fun loadInterestImage(image: ImageView, interest: Interest)
}
