package sections

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.evsanor.pressreader.android.core.RouterFragment

/** Hosts a section's screens in a child router; its home button clears them and opens the section's first screen again. */
abstract class ContainerFragment : Fragment() {
    interface PageController {
        fun openFragment(router: RouterFragment, args: Bundle?)
    }

    abstract val childRouterFragment: RouterFragment
    abstract val pageController: PageController

    /** Shown inside another screen rather than on its own. */
    abstract val isEmbedded: Boolean
}
