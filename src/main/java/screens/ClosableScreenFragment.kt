package screens

import app.base.ReaderFragment

/** A screen with a close button; closing is back on the router it is shown in. */
open class ClosableScreenFragment : ReaderFragment()
