package bb;

import com.evsanor.pressreader.android.NewspaperView;

import app.article.PageBuilder;

/** The issue's pages are loaded: the reader shows them from the saved page and lists their articles. */
public final class ArticlesLoadedHandler implements cn.e_2<PageBuilder> {
    public final NewspaperView view;
    public final boolean fromStorage;
    public final int kind;

    public ArticlesLoadedHandler(NewspaperView view, boolean fromStorage, int kind) {
        this.view = view;
        this.fromStorage = fromStorage;
        this.kind = kind;
    }

    @Override
    public void accept(PageBuilder document) {
        if (view.isFinishing() || view.issue == null) return;
        view.issue.document = document;
        if (view.renderView != null) view.restoreRenderState();
        // The article the intent asked for is shown once.
        app.article.Article article = document.findArticle(view.initialArticleId);
        if (article != null) {
            view.initialArticleId = null;
            view.scrollToArticle(article, true);
        }
        view.loadArticlesList();
        view.updateToolbarState();
    }
}
