/*
 * Turns a JSON search reply into parsed articles and advances the shared view model's offset by
 * the number parsed, so the offset moves past them.
 */
package app.mapping;

import app.issues.SearchViewModel;
import article.feed.ArticleParser;
import com.google.gson.JsonElement;
import java.util.ArrayList;
import java.util.List;

/** An older-API article search reply: its Articles (or Items) parsed, the offset moved past them. */
public final class ResultMapper implements cn.h_2<JsonElement, List<Object>> {
    public final SearchViewModel viewModel;
    public final int kind;

    public ResultMapper(SearchViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public List<Object> apply(JsonElement json) {
        List<Object> articles = new ArrayList<>();
        // When both keys exist, Articles wins; a reply with neither leaves items null and yields
        // an empty list.
        JsonElement items = json.getAsJsonObject().has("Articles") ? json.getAsJsonObject().get("Articles") : json.getAsJsonObject().get("Items");
        if (items != null && items.isJsonArray()) {
            for (JsonElement item : items.getAsJsonArray()) articles.add(ArticleParser.parseArticle(item.getAsJsonObject()));
        }
        // For example, offset 20 plus 10 parsed articles gives 30, while an empty reply leaves it
        // unchanged.
        viewModel.offset += articles.size();
        return articles;
    }
}
