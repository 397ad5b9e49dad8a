package bookmarks

import app.base.ReaderFragment

/** The bookmarks screen; Close goes back on its router. */
open class BookmarksFragment : ReaderFragment() {
    fun onAction(action: BookmarksAction) {
        when (action) {
            BookmarksAction.Close -> routerFragment?.handleBack()
        }
    }
}
