package feeds;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.ApiRequest;
import com.google.gson.JsonElement;

import reactive.ValueSource;

/** Requests for the service's collection feeds. */
public final class FeedLoader {
    /** The collections of an edition (editionKey may be empty for the service's own). */
    public static ValueSource<JsonElement> loadCollections(Service service, String editionKey) {
        ApiRequest request = new ApiRequest(service, "collections/");
        if (editionKey != null && !editionKey.isEmpty()) {
            request.param("edition", editionKey);
        }
        return new ValueSource<>(request.get());
    }
}
