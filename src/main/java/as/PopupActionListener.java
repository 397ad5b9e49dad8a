package as;

import app.article.Article;

/** Where an article menu popup sends what the user chose. */
public interface PopupActionListener {
    void openArticle(String articleId, int commentCount);

    void openSettings();

    void onArticleSelected(Article article);

    void onArticleAction(Article article, android.view.View anchor);

    default void onArticleAction(Article article) {
        onArticleAction(article, null);
    }

    /** The popup's listen action, taken by the host. */
    void onAction();
}
