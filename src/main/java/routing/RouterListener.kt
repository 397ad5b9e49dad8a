package routing

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Hears screens being attached in a router; each added callback is told of every one. */
class RouterListener : FragmentManager.FragmentLifecycleCallbacks() {
    private val callbacks = mutableListOf<(FragmentManager, Fragment, Context) -> Unit>()

    fun addCallback(callback: (FragmentManager, Fragment, Context) -> Unit) {
        callbacks.add(callback)
    }

    override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
        callbacks.forEach { it(fm, f, context) }
    }
}
