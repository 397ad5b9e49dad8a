package app.hub.listeners

/** Moves the search screen to one of its result tabs. */
interface SearchNavigator {
    fun navigateTo(destination: SearchTabsAdapter.Tab)
}
