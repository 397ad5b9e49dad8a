package menu;

import app.article.Article;
import ej.ArticleSelection;

import java.util.Set;

/** A menu action on an article or a page selection (share, save); onSelected runs it. */
public abstract class MenuAction implements MenuItem2.ClickListener {
    public final Article article;
    public final ArticleSelection selection;
    public final Set<Integer> ids;

    public MenuAction(Article article, ArticleSelection selection, Set<Integer> ids) {
        this.article = article;
        this.selection = selection;
        this.ids = ids;
    }

    public abstract void onSelected();

    @Override
    public void onItemClick(int position) {
        onSelected();
    }
}
