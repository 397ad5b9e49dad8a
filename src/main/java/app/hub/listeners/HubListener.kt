package app.hub.listeners

import articles.ListItem

/** Pages search results: a page request waits on [emitter] for its new items; [endReached] once a page brings none. */
open class HubListener {
    var endReached = false
    var emitter: zm.j_2<List<ListItem>>? = null
}
