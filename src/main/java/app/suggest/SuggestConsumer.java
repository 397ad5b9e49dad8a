/*
 * For each text, stores it as the query, then either clears the suggestions list when the text is
 * empty or asks v1/search/authors for authors matching it. The reply's Items array becomes a list
 * of Author names, and AuthorsResultConsumer gets the result with kind 1 or a failure with kind 0.
 */
package app.suggest;

import app.issues.AuthorsResultConsumer;
import app.issues.SearchViewModel;
import app.search.Author;
import com.evsanor.pressreader.android.core.net.ApiRequest;
import com.google.gson.JsonElement;
import java.util.ArrayList;
import java.util.List;

/** Typed text (debounced): authors whose name matches go to the suggestions list; empty text clears it. */
public final class SuggestConsumer implements cn.e_2<String> {
    public final SearchViewModel viewModel;
    public final int kind;

    public SuggestConsumer(SearchViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(String text) {
        viewModel.queryText = text;
        viewModel.pageDisposables.d();
        if (text.isEmpty()) {
            android.support.v4.media.c_2.f(viewModel.listLiveData);
            return;
        }
        ApiRequest request = new ApiRequest(android.support.v4.media.b_2.e(), "v1/search/authors");
        request.addParameter("Query", text);
        // The subscription is kept in pageDisposables together with the view model's other page
        // requests.
        viewModel.pageDisposables.b(request.build().<List<Author>>t(json -> {
            List<Author> authors = new ArrayList<>();
            JsonElement items = json.getAsJsonObject().get("Items");
            // A missing or non-array Items gives an empty list, while each item must carry a
            // string Name.
            if (items != null && items.isJsonArray()) {
                for (JsonElement item : items.getAsJsonArray()) authors.add(new Author(item.getAsJsonObject().get("Name").getAsString()));
            }
            return authors;
        }).F(vn.a_2.c).u(an.a_2.a()).D(new AuthorsResultConsumer(viewModel, 1), new AuthorsResultConsumer(viewModel, 0)));
    }
}
