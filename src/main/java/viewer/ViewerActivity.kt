package viewer

import bb.BaseActivity

/** A full-screen viewer; its close button finishes it. */
abstract class ViewerActivity : BaseActivity()
