package articles

/** An item of a search result list: articles and section headers alike (ArticlesSearchResult.items). */
typealias ListItem = Any
