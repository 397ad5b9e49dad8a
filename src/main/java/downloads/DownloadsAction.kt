package downloads

/** What the downloads screen is asked to do. */
sealed class DownloadsAction {
    object Back : DownloadsAction()
}
