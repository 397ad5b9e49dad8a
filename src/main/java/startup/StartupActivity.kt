package startup

import android.os.Bundle
import bb.BaseActivity

/** The start screen's activity; it opens its pages by index. */
abstract class StartupActivity : BaseActivity() {
    abstract fun openPage(index: Int, args: Bundle?)
}
