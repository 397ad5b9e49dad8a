package bb;

import com.evsanor.pressreader.android.NewspaperView;

import app.article.Article;

/** Shows an article in the page view: its page (the first, or the one it ends on) and the article itself. */
public final class ScrollToArticleAction implements Runnable {
    public final NewspaperView view;
    public final boolean toBegin;
    public final Article article;

    public ScrollToArticleAction(NewspaperView view, boolean toBegin, Article article) {
        this.view = view;
        this.toBegin = toBegin;
        this.article = article;
    }

    @Override
    public void run() {
        if (view.isFinishing() || view.renderView == null || article == null) return;
        view.renderView.setCurrentPage(toBegin ? article.startPage : article.endPage);
        view.renderView.showArticle(article);
    }
}
