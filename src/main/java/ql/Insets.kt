package ql

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat

/** Keeps the view clear of the status and navigation bars by its margins. */
fun View.applyInsetsMargin() {
  val params = layoutParams as? ViewGroup.MarginLayoutParams
  val top = params?.topMargin ?: 0
  val bottom = params?.bottomMargin ?: 0
  ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
    (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
      it.topMargin = top + insets.systemWindowInsetTop
      it.bottomMargin = bottom + insets.systemWindowInsetBottom
      view.layoutParams = it
    }
    insets
  }
}
