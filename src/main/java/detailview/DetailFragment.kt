package detailview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.article.Article
import app.base.ReaderFragment
import app.di4.AppContainer
import articlemenu.ViewType
import com.evsanor.pressreader.android.flow.base.FlowRouterFragment
import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView

/** One article on its own screen: the article details view bound to [article], from the flow router's service (else the current one). */
class DetailFragment : ReaderFragment() {
    var article: Article? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ArticleDetailsView(inflater.context, null, null, null, this)
        article?.let {
            val service = (parentFragment as? FlowRouterFragment)?.service
                ?: AppContainer.getInstance().getServiceHolder().getCurrentService()
            view.bindArticle(it, service, it.key, null, ViewType.Similar, null)
        }
        return view
    }
}
