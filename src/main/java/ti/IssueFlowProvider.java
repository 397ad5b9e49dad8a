package ti;

import com.evsanor.pressreader.android.core.Service;

import java.util.ArrayList;
import java.util.List;

import app.article.Article;
import app.article.Page;
import app.article.PageBuilder;

/** The articles of an issue's pages in reading order, each once, for a flow on the service. */
public final class IssueFlowProvider {
    public final Service service;
    public final PageBuilder document;

    public IssueFlowProvider(Service service, PageBuilder document) {
        this.service = service;
        this.document = document;
    }

    public List<Article> getArticles() {
        List<Article> articles = new ArrayList<>();
        if (document == null) return articles;
        for (Page page : document.getPages(true)) {
            for (Article article : page.articles) {
                if (!articles.contains(article)) articles.add(article);
            }
        }
        return articles;
    }
}
