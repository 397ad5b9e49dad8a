package articlemenu;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.article.Article;
import io.reactivex.rxjava3.functions.Function;

/** The service saved the article as a bookmark: the bookmark's id becomes the article's legacy id. */
public final class ArticleLoadFunction implements Function<JsonElement, Article> {
    public final Article article;

    public ArticleLoadFunction(Article article) {
        this.article = article;
    }

    @Override
    public Article apply(JsonElement reply) {
        JsonObject obj = reply.isJsonObject() ? reply.getAsJsonObject() : null;
        if (obj != null && obj.has("id") && !obj.get("id").isJsonNull()) {
            article.legacyId = obj.get("id").getAsString();
        }
        return article;
    }
}
