package handlers;

import android.view.View;

import app.article.Article;
import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;

/**
 * Kind 1: the full article arrived; it replaces the shown one (and the original), and the body,
 * buttons and image panel are bound again. With scrollToEnd the view then scrolls to the comments.
 */
public final class RefreshSuccessHandler implements cn.Consumer<Article> {
    public final ArticleDetailsView view;
    public final boolean scrollToEnd;
    public final int kind;

    public RefreshSuccessHandler(ArticleDetailsView view, boolean scrollToEnd, int kind) {
        this.view = view;
        this.scrollToEnd = scrollToEnd;
        this.kind = kind;
    }

    @Override
    public void accept(Article article) {
        view.isFromFlowSource = false;
        view.article = view.originalArticle = article;
        view.pageImages = (java.util.ArrayList) article.getImages();
        view.bodyImages = null;
        view.bindHeader();
        view.bindBody();
        view.updateButtonVisibility();
        if (!view.isArticleBlocked()) {
            view.articleImagesView.bind(view.pageImages, view.currentPage, view.documentProvider, view.getImageMaxWidth());
        }
        if (scrollToEnd) {
            View content = view.articleContentLayout;
            view.scrollContainer.post(() -> view.scrollContainer.scrollTo(0, content.getBottom()));
        }
    }
}
