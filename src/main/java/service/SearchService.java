package service;

import com.evsanor.pressreader.android.core.net.ApiRequest;
import com.google.gson.JsonElement;
import java.util.ArrayList;
import java.util.List;
import params.Option;

/** The search service's query options (suggested queries for typed text). */
public final class SearchService {
    /** A query the user ran before. */
    public static final class HistoryEntry {
        public final String value;

        public HistoryEntry(String value) {
            this.value = value;
        }
    }

    /** Options for text in scope, at most limit; an answer without Items gives none. */
    public static zm.u_2<List<Option>> fetchOptions(String text, String scope, int limit) {
        ApiRequest request = new ApiRequest(android.support.v4.media.b_2.e(), "v1/search/suggestions");
        request.addParameter("Query", text);
        request.addParameter("Scope", scope);
        request.addParameter("Limit", String.valueOf(limit));
        return request.build().t(json -> {
            List<Option> options = new ArrayList<>();
            JsonElement items = json.isJsonObject() ? json.getAsJsonObject().get("Items") : null;
            if (items != null && items.isJsonArray()) {
                for (JsonElement item : items.getAsJsonArray()) options.add(new Option(item.getAsJsonObject().get("Value").getAsString()));
            }
            return options;
        });
    }
}
