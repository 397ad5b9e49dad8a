package transform;

import app.article.Article;
import article.feed.ArticleParser;
import com.google.gson.JsonElement;

/** Turns a service reply into an Article; fromJson reads one article JSON object. */
public final class ArticleMapper implements io.reactivex.rxjava3.functions.Function<JsonElement, Article> {
    public static final ArticleMapper fromJson = new ArticleMapper();

    @Override
    public Article apply(JsonElement element) {
        return ArticleParser.parseArticle(element.getAsJsonObject());
    }
}
