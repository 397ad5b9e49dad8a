package articles

import kotlinx.coroutines.flow.Flow

internal class ArticleStateCollector(
    private val fragment: ArticleFragment,
    private val articleStateFlow: Flow<ArticleState>
) {
    suspend fun start() {
        // States are handled only while the fragment is resumed.
        articleStateFlow.collectWhenResumed(fragment) { articleState ->
            when (articleState) {
                is ArticleState.Success -> { // Required article data is available. Now we have to setup UI for reading.
                    fragment.run {
                        display(articleState.article)
                        // Show the selected page
                        binding.feedPages.setCurrentItem(subviewModel.pageIndex, false)
                        // On first display, the selected page is both the actual and the focused
                        // page for ads.
                        displayAds(subviewModel.pageIndex, subviewModel.pageIndex)
                    }

                }

                is ArticleState.Failure -> { // Article cannot be displayed; show the error
                    fragment.display(articleState.error)
                }

                // Idle needs no UI change.
                ArticleState.Idle -> Unit

                is ArticleState.Scroll -> { // Update ads for the scrolled pages
                    fragment.displayAds(articleState.actualPageIndex, articleState.focusedPageIndex)
                }
            }
        }
    }
}
