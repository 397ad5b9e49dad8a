package onboarding

import app.base.ReaderFragment
import com.evsanor.pressreader.android.core.RouterFragment

/** The onboarding screen: its steps run in a child router; the services button starts again at the services list. */
abstract class OnboardingFragment : ReaderFragment() {
    abstract val childRouterFragment: RouterFragment
    abstract val mode: Int
}
