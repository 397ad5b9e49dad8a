package app.books;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.ApiRequest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import tags.TagEntry;

/** Pages through the service's topics (tags) matching a query; items holds what was loaded so far. */
public final class BookPager {
    public final Service service;
    public final int pageSize = 20;
    public final List<Object> items = new ArrayList<>();
    public int page;
    public String query = "";

    public BookPager(Service service) {
        this.service = service;
    }

    /** The next page of topics for query. */
    public zm.u_2<List<TagEntry>> loadPage() {
        ApiRequest request = new ApiRequest(service, "v1/tags/search");
        request.addParameter("Query", query);
        request.addParameter("Offset", String.valueOf(page * pageSize));
        request.addParameter("Limit", String.valueOf(pageSize));
        return request.build().t(json -> {
            List<TagEntry> tags = new ArrayList<>();
            JsonElement found = json.getAsJsonObject().get("Items");
            if (found != null && found.isJsonArray()) {
                for (JsonElement item : found.getAsJsonArray()) {
                    JsonObject tag = item.getAsJsonObject();
                    tags.add(new TagEntry(tag.get("Id").getAsInt(), tag.get("Name").getAsString()));
                }
            }
            return tags;
        });
    }

    /** Adds a loaded page to merged and to items, and moves on to the next page. */
    public void appendPage(List<Object> merged, List<?> newPage) {
        merged.addAll(newPage);
        items.addAll(newPage);
        page++;
    }
}
