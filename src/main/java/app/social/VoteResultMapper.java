package app.social;

import app.feed.ArticleRequests;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Writes a vote reply {likes, dislikes, own vote} into every loaded article with the voted id
 * (ArticleRequests.articles); kind is the caller's reply kind.
 */
public final class VoteResultMapper implements Consumer<int[]> {
    public final String articleId;
    public final int kind;

    public VoteResultMapper(String articleId, int kind) {
        this.articleId = articleId;
        this.kind = kind;
    }

    @Override
    public void accept(int[] votes) {
        for (Object o : ArticleRequests.articles) {
            ArticleRequests.ArticleKey key = (ArticleRequests.ArticleKey) o;
            if (articleId.equals(key.articleId)) {
                key.article.rowCount = votes[0];
                key.article.depth = votes[1];
                key.article.columnCount = votes[2];
            }
        }
    }
}
