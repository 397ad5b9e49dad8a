package sections

import app.base.ReaderFragment

/** A section screen; its home button returns its router to the first screen. */
open class SectionFragment : ReaderFragment()
