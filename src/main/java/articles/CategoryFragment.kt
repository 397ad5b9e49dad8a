/*
 * Shows a category's article list inside a router fragment. newInstance packs the section and
 * category name into arguments. onViewCreated reads them back, sends article comments to
 * openComment, and shows a PagesFragment built from the service, section and category name.
 */
package articles

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import ci.ArticleCommentListener
import com.evsanor.pressreader.android.flow.base.FlowRouterFragment
import com.evsanor.pressreader.android.reading.nativeflow.model.HomeFeedSection
import ej.Comment
import app.article.Article
import articlemenu.ViewType
import app.pages.PagesFragment

class CategoryFragment : FlowRouterFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setArticleCommentListener(object : ArticleCommentListener {
            override fun onArticleComment(article: Article?, comment: Comment) {
                openComment(article, comment)
            }
        })
        // Without a section argument, neither the view type nor the child fragment is set up.
        arguments?.getParcelable<HomeFeedSection>("section")?.let { section ->
            setViewType(ViewType.Category) {}
            // A missing or null categoryName becomes an empty string, so the child never gets a
            // null category.
            val categoryName = arguments?.getString("categoryName").orEmpty()
            // The child is created only when service is non-null.
            service?.let { service ->
                val categoryArticles = PagesFragment().apply {
                    arguments = bundleOf(
                        "arg_service" to service,
                        "arg_section" to section,
                        "arg_category" to categoryName
                    )
                }
                showFragment(categoryArticles)
            }
        }

    }

    /**
     * Always reports back as handled, even when there is no router fragment to navigate back.
     */
    override fun handleBack(): Boolean {
        getRouterFragment()?.navigateBack()
        return true
    }

    companion object {

        fun newInstance(section: HomeFeedSection, categoryName: String?): CategoryFragment {
            return CategoryFragment().apply {
                arguments = bundleOf(
                    "section" to section,
                    "categoryName" to categoryName
                )
            }
        }
    }
}
