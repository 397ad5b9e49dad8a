package library

import app.base.ReaderFragment

/** The library screen; its back button goes back on its router. */
open class LibraryFragment : ReaderFragment()
