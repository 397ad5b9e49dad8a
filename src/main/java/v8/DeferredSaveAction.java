package v8;

import java.util.Set;

import app.article.Article;
import articlemenu.ArticleActionsPopup;
import ej.ArticleSelection;

/** A save to collections that waited for sign-in: the popup tries it again without asking to sign in once more (kind 1). */
public final class DeferredSaveAction implements Runnable {
    public final ArticleActionsPopup popup;
    public final Article article;
    public final Set<Integer> pageIndex;
    public final ArticleSelection selection;
    public final int kind;

    public DeferredSaveAction(ArticleActionsPopup popup, Article article, Set<Integer> pageIndex, ArticleSelection selection, int kind) {
        this.popup = popup;
        this.article = article;
        this.pageIndex = pageIndex;
        this.selection = selection;
        this.kind = kind;
    }

    @Override public void run() {
        popup.showCollectionDialog(article, pageIndex, selection, false);
    }
}
