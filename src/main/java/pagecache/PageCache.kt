package pagecache

/** Pages the SDK's web view keeps once loaded, by site and address. */
class PageCache {
    /** One loaded page. */
    class LoadedPage
}
