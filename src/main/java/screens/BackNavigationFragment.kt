package screens

import app.base.ReaderFragment

/** A screen with a back button: back on the router it is shown in. */
open class BackNavigationFragment : ReaderFragment()
