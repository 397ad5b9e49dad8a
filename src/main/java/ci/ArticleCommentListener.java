package ci;

import app.article.Article;
import ej.Comment;

/** Told when the user picks a comment of an article in a flow screen. */
public interface ArticleCommentListener {
    void onArticleComment(Article article, Comment comment);
}
