package zi;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.RequestBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;

/** The user's collections on the service: all of them, and those holding one article; remembers when each list was last loaded. */
public class CollectionsRepository {
    static final Map<String, Long> loadedAt = new HashMap<>();

    /** True when the list under key was never loaded or is older than maxAge ms. */
    public static boolean isExpired(String key, long maxAge) {
        Long at = loadedAt.get(key);
        return at == null || System.currentTimeMillis() - at > maxAge;
    }

    /** All collections: objects with id and name. */
    public Observable<JsonElement> getCollections(Service service) {
        return new RequestBuilder(service, "collections/").send()
                .map(reply -> (JsonElement) reply.getAsJsonObject().getAsJsonArray("collections"))
                .doOnNext(list -> loadedAt.put("collections_cache", System.currentTimeMillis()));
    }

    /** The collections that hold the article. */
    public Observable<JsonArray> getArticleCollections(Service service, String articleId) {
        return getCollections(service).map(all -> {
            JsonArray holding = new JsonArray();
            for (JsonElement c : all.getAsJsonArray()) {
                JsonElement articles = c.getAsJsonObject().get("articles");
                if (articles != null && articles.getAsJsonArray().contains(new com.google.gson.JsonPrimitive(articleId))) holding.add(c);
            }
            return holding;
        });
    }
}
