/*
 * Builds API requests for articles. There are a single article by guid, a batch of article items
 * by guids, and a full article by key. The two single-article calls map their responses through
 * ArticleMapper.fromJson. The file also defines two small value holders: ArticleKey, which
 * identifies an article by id and display name, and CachedTranslation, which pairs a language with
 * an article. Both are used with the static lists declared here.
 */
package app.feed;

import app.article.Article;
import com.google.gson.JsonElement;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.ApiRequest;
import transform.ArticleMapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class ArticleRequests {

    public static ArrayList articles = new ArrayList<>();

    public static zm.u_2<Article> getArticle(Service service, String guid) {
        ApiRequest api = new ApiRequest(service, androidx.activity.result.c_2.d("v1/articles/", guid));
        api.param("confirm", "true");
        // Passes Integer.MAX_VALUE as the articleFields value, which is 2147483647 as text.
        api.param("articleFields", Integer.toString(Integer.MAX_VALUE));

        zm.u_2 response = api.execute().u(vn.a_2.b);
        ArticleMapper mapper = ArticleMapper.fromJson;
        // Wraps the response stream together with the mapper, so consumers receive Article objects
        // instead of raw JSON.
        return new mn.q<>(response, mapper);
    }

    /**
     * Fetch article items
     */
    public static zm.u_2<JsonElement> getArticleItems(Service service, Collection<String> guids, String viewType, Map<String, String> options) {

        StringBuilder articleParts = new StringBuilder();

        // A comma is appended after every guid, including the last, so ["a","b"] becomes "a,b,"
        // and an empty collection becomes "".
        for (Iterator iterator = guids.iterator(); iterator.hasNext(); articleParts.append(","))
            articleParts.append((String)iterator.next());

        ApiRequest api = new ApiRequest(service, "articles/GetItems");
        api.param("articles", articleParts.toString());
        api.param("pages", "");
        api.param("options", "1");
        api.param("comment", "LatestByAll");
        api.param("viewType", viewType);

        // Extra request parameters
        if(options != null)
            for (String key : options.keySet()) {
                api.param(key, options.get(key));
            }

        return api.execute();
    }

    /**
     * Key for an article that combines its id and its article object.
     */
    public static final class ArticleKey {

        public final String articleId;
        public final Article article;

        public ArticleKey(String articleId, Article article){
            this.articleId = articleId;
            this.article = article;
        }

        /**
         * Equality requires the same exact class, an equal articleId and an equal display name.
         * Both keys must hold a non-null article, or the display-name comparison throws
         * NullPointerException.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || ArticleKey.class != obj.getClass()) {
                return false;
            }
            ArticleKey other = (ArticleKey) obj;

            // Compare IDs, then compare displayNames
            if(!other.articleId.equals(articleId)){
                return false;
            } else {
                // Reads the display name through the getter on the other key and through the field
                // on this key.
                if(!other.article.getDisplayName().equals(article.displayName)){
                    return false;
                }
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Hashes by id alone, which stays consistent with equals because equal keys always
            // have equal ids.
            return articleId.hashCode();
        }
    }

    /** Translations loaded in this run, reused before asking the service again. */
    public static final ArrayList<CachedTranslation> translationCache = new ArrayList<>();

    /**
     * One cached entry: the article text loaded for a given language.
     */
    public static final class CachedTranslation {
        public final String language;
        public final Article article;

        public CachedTranslation(String language, Article article) {
            this.language = language;
            this.article = article;
        }
    }

    /** The full article of key. */
    public static zm.u_2<Article> loadArticle(Service service, String key) {
        // Requests the article by key with options 1 and useContentProxy true, then maps the JSON
        // to an Article the same way getArticle does.
        ApiRequest api = new ApiRequest(service, "articles/GetArticle");
        api.param("key", key);
        api.param("options", "1");
        api.param("useContentProxy", "true");
        return new mn.q<>(api.execute().u(vn.a_2.b), ArticleMapper.fromJson);
    }
}
