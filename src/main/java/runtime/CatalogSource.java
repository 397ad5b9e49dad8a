/*
 * Each method builds an ApiRequest for "collections/" plus the key or id on the given service and
 * hands t a function over the reply JSON that yields a CollectionGroup, a Collection or a
 * FeedPage.
 */
package runtime;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.ApiRequest;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;
import com.google.gson.JsonElement;
import grouping.CollectionGroup;

import reactive.ValueSource;

/** Loads catalog content straight from the service. */
public final class CatalogSource {
    /** The collections under key ("collections/{key}/"). */
    public static ValueSource<CollectionGroup> loadCollectionGroup(Service service, String key) {
        return new ValueSource<>(new ApiRequest(service, "collections/" + key + "/").get().t(CollectionGroup::fromJson));
    }

    /** One collection by id ("collections/{id}/"), named as the reply says. */
    public static zm.u_2<Collection> loadCollection(Service service, String id) {
        return new ApiRequest(service, "collections/" + id + "/").get().t(json -> {
            Collection c = new Collection();
            // The id comes from the argument, so it is set even when the reply has none.
            c.id = id;
            JsonElement name = json.getAsJsonObject().get("name");
            // A missing or JSON-null name gives a null name instead of an exception.
            c.name = name == null || name.isJsonNull() ? null : name.getAsString();
            return c;
        });
    }

    /** The articles of the collection under id, as one feed page. */
    public static zm.u_2<feeds.FeedPage> loadCollectionArticles(Service service, String id) {
        return new ApiRequest(service, "collections/" + id + "/").get().t(json -> {
            java.util.List<app.article.Article> articles = new java.util.ArrayList<>();
            JsonElement list = json.getAsJsonObject().get("articles");
            // A missing or non-array articles field gives an empty page; each element must be an
            // object, and order follows the reply.
            if (list != null && list.isJsonArray()) {
                for (JsonElement a : list.getAsJsonArray()) articles.add(article.feed.ArticleParser.parseArticle(a.getAsJsonObject()));
            }
            return new feeds.FeedPage(articles);
        });
    }
}
