package runtime;

import com.google.gson.JsonObject;

import article.feed.ArticleParser;
import items.ArticleEntry;
import items.ListItem;

/** Turns one feed item of a reply into a list row. */
public final class ItemParser {
    public ListItem parse(JsonObject obj, boolean lead) {
        return new ArticleEntry(ArticleParser.parseArticle(obj), lead);
    }
}
