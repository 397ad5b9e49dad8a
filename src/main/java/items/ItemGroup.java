package items;

import app.article.Article;
import article.feed.ArticleParser;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import java.util.ArrayList;
import java.util.List;

/** A named group of feed items, read from a JSON array of articles. */
public final class ItemGroup {
    public String name;
    public final List<Article> items = new ArrayList<>();

    public static ItemGroup fromJson(JsonArray array) {
        ItemGroup group = new ItemGroup();
        for (JsonElement item : array) group.items.add(ArticleParser.parseArticle(item.getAsJsonObject()));
        return group;
    }
}
