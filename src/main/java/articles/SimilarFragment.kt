/*
 * Shows a DetailFragment for the article assigned to this fragment, sends article comments to
 * openComment, and sets the Similar view type.
 */
package articles

import android.os.Bundle
import android.view.View
import ci.ArticleCommentListener
import com.evsanor.pressreader.android.flow.base.FlowRouterFragment
import detailview.DetailFragment
import ej.Comment
import app.article.Article
import articlemenu.ViewType

class SimilarFragment : FlowRouterFragment() {

    /**
     * Must be set before onViewCreated runs. It is not kept in arguments, and if it is null then,
     * no detail view is shown.
     */
    var article: Article? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setArticleCommentListener(object : ArticleCommentListener {
            override fun onArticleComment(article: Article?, comment: Comment) {
                openComment(article, comment)
            }
        })
        setViewType(ViewType.Similar) {}

        article?.let {
            val similar = DetailFragment().apply {
                article = it
            }
            showFragment(similar)
        }
    }

    companion object
}
