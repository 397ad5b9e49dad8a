package ei;

import app.article.Article;

/** An article of an issue layout, with the user it is reported for and its section name. */
public final class ArticleItem {
    public final String userId;
    public final Article article;
    public String sectionName;

    public ArticleItem(String userId, Article article) {
        this.userId = userId;
        this.article = article;
    }
}
