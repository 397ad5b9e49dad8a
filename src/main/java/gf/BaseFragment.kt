package gf

import androidx.fragment.app.Fragment
import bb.BaseActivity

/** Base of the app's plain (non-binding) screens. */
open class BaseFragment : Fragment() {
  /** The host activity when it is one of the app's own. */
  val activityAsBase: BaseActivity?
    get() = activity as? BaseActivity

  /** Detached, or its activity is closing. */
  val isFinishing: Boolean
    get() = activity?.isFinishing != false
}
