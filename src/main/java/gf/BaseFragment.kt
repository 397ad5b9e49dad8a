package gf

import androidx.fragment.app.Fragment
import bb.BaseActivity
import com.evsanor.pressreader.android.core.RouterFragment
import of.NavigationListener

/** Base of the app's plain (non-binding) screens. */
open class BaseFragment : Fragment() {
  /** The host activity when it is one of the app's own. */
  val activityAsBase: BaseActivity?
    get() = activity as? BaseActivity

  /** Detached, or its activity is closing. */
  val isFinishing: Boolean
    get() = activity?.isFinishing != false

  /** The main screen's router, when the host is the main screen. */
  val mainRouter: RouterFragment?
    get() = (activity as? NavigationListener)?.mainRouter

  /** Closes this screen: pops it from its manager's back stack, or removes it when not stacked. */
  fun finish() {
    if (!isAdded) return
    if (parentFragmentManager.backStackEntryCount > 0) parentFragmentManager.popBackStack()
    else parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
  }
}
