package bb;

import com.evsanor.pressreader.android.NewspaperView;

import app.article.Article;
import as.HighlightActionsListener;

/** The highlight popup over an article on a page: the text opens that article, more offers the page's actions. */
public final class HighlightActionListener implements HighlightActionsListener {
    public final NewspaperView view;
    public final Article article;
    public final int page;

    public HighlightActionListener(NewspaperView view, Article article, int page) {
        this.view = view;
        this.article = article;
        this.page = page;
    }

    @Override
    public void onArticlesClick() {
        if (article != null) view.openArticle(article);
        else view.openArticleOnPage(page);
    }

    @Override
    public void onMoreClick() {
        view.showActionDialog(view.highlightAnchor, false, true, true);
    }
}
