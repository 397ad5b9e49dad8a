package segment;

import java.util.ArrayList;
import java.util.List;

import app.article.Article;
import items.ArticleEntry;
import items.ListEntry;

public final class Segmenters {
    /** One row an article; RSS feeds have no lead story, other feeds lead with their first article. */
    public static Segmenter create(boolean rssOnly) {
        return articles -> {
            List<ListEntry> entries = new ArrayList<>();
            for (Article article : articles) {
                entries.add(new ArticleEntry(article, !rssOnly && entries.isEmpty()));
            }
            return entries;
        };
    }
}
