package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/** A router screen whose view is a view binding, alive from onCreateView to onDestroyView. */
abstract class BindingFragment<B : ViewBinding> : BaseFragment() {
    private var viewBinding: B? = null

    val binding: B
        get() = checkNotNull(viewBinding) { "binding used outside the view's lifetime" }

    fun requireBinding(): B = binding

    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> B

    /** Whether the activity's action bar stays shown while this screen is up. */
    open val showsToolbar: Boolean
        get() = true

    abstract fun onViewBound(binding: B)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        bindingInflater(inflater, container, false).also { viewBinding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.supportActionBar?.run { if (showsToolbar) show() else hide() }
        onViewBound(binding)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }
}
