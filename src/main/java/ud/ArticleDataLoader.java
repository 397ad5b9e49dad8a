package ud;

import java.util.List;

import app.article.Article;
import app.article.Page;
import app.library.Issue;
import io.reactivex.rxjava3.functions.Action;

/** Makes the shown pages' articles findable by id in the issue's layout; offline this needs the downloaded issue. */
public final class ArticleDataLoader implements Action {
    public final Issue issue;
    public final boolean local;
    public final List<Page> pages;

    public ArticleDataLoader(Issue issue, boolean local, List<Page> pages) {
        this.issue = issue;
        this.local = local;
        this.pages = pages;
    }

    @Override
    public void run() {
        if (issue.document == null || local && !issue.isDownloaded()) return;
        for (Page page : pages) {
            if (page.articles == null) continue;
            for (Article article : page.articles) {
                if (article.getId() != null) issue.document.articlesById.put(article.getId(), article);
            }
        }
    }
}
