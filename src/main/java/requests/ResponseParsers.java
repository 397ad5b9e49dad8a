package requests;

import com.google.gson.JsonElement;

import app.article.Article;
import io.reactivex.rxjava3.functions.Function;
import transform.ArticleMapper;

/** Turns service replies into the app's objects: an article. */
public final class ResponseParsers {
    public static final Function<JsonElement, Article> ARTICLE = ArticleMapper.fromJson;
}
