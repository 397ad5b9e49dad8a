package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/** A fragment whose view is a view binding; the binding lives from onCreateView to onDestroyView. */
abstract class BaseBindingFragment<T : ViewBinding> : Fragment() {
  private var viewBinding: T? = null

  val binding: T
    get() = checkNotNull(viewBinding) { "binding used outside the view's lifetime" }

  abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> T

  /** A full screen fragment hides the status bar while it is resumed. */
  open val fullscreen: Boolean
    get() = false

  /** A scrollable fragment's binding is placed in a vertical scroll view. */
  open val isScrollable: Boolean
    get() = false

  val args: Bundle
    get() = arguments ?: Bundle()

  /** The fragment this one was opened for, if any. */
  @Suppress("DEPRECATION")
  val targetBaseFragment: Fragment?
    get() = targetFragment

  fun requireBinding(): T = binding

  /** Detached, or its activity is closing. */
  val isFinishing: Boolean
    get() = activity?.isFinishing != false

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val created = bindingInflater(inflater, container, false)
    viewBinding = created
    if (!isScrollable) return created.root
    return NestedScrollView(inflater.context).apply { addView(created.root) }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    onBindingCreated(binding)
  }

  /** Called once the view is created; by default hands on to onBindingReady. */
  open fun onBindingCreated(binding: T) = onBindingReady(binding)

  open fun onBindingReady(viewBinding: T) {}

  override fun onResume() {
    super.onResume()
    if (fullscreen) activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
  }

  override fun onPause() {
    if (fullscreen) activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    super.onPause()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    viewBinding = null
  }
}
