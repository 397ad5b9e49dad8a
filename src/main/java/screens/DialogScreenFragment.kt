package screens

import androidx.fragment.app.Fragment
import com.evsanor.pressreader.android.core.RouterFragment

/** A screen whose button opens its dialog on the dialog router through its page controller. */
abstract class DialogScreenFragment : Fragment() {
    interface PageController {
        fun showDialog(dialogRouter: RouterFragment?)
    }

    abstract val pageController: PageController
    abstract val dialogRouter: RouterFragment?
}
