package segment;

import java.util.List;

import app.article.Article;
import items.ListEntry;

/** Splits a feed's articles into list rows. */
public interface Segmenter {
    List<ListEntry> segment(List<Article> articles);
}
