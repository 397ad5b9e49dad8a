package repository;

import app.article.Article;
import app.feed.ArticleRequests;
import com.evsanor.pressreader.android.core.Service;

/** Fetches an article from its service by its name. */
public final class ArticleFetcher {
    public zm.u_2<Article> fetchArticle(Service service, String name) {
        return ArticleRequests.getArticle(service, name);
    }
}
