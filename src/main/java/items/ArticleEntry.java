package items;

import app.article.Article;

/** One article row of a feed; a lead entry is the feed's top story. */
public final class ArticleEntry extends ListEntry {
    public final Article article;
    public final boolean lead;

    public ArticleEntry(Article article, boolean lead) {
        this.article = article;
        this.lead = lead;
    }

    @Override
    public int getType() {
        return lead ? 1 : 0;
    }
}
