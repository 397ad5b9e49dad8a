/*
 * Collects load states through collectWhenResumed on the fragment and reacts only to Loading.
 */
package articles

import kotlinx.coroutines.flow.Flow

internal class ArticleLoadCollector(
    private val fragment: ArticleFragment,
    private val loadState: Flow<ArticleLoadState>
) {
    suspend fun start() {
        loadState.collectWhenResumed(fragment) { articleLoadState ->
            articleLoadState.takeIf { it is ArticleLoadState.Loading }?.let {
                fragment.loadPending = true
                fragment.loadedArticle = null
            }
        }
    }
}
