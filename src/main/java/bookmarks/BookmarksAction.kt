package bookmarks

/** What the bookmarks screen is asked to do. */
sealed class BookmarksAction {
    object Close : BookmarksAction()
}
