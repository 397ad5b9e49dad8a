/*
 * Points from an article to another article by uid. resolveArticle looks the uid up in the owning
 * article's layout map and returns null when the owner, its layout or the uid is missing or
 * unmatched.
 */
package app.article;

import java.util.UUID;

public final class ArticleLink {

    public final Article article;

    public final UUID uid;

    public PageSize bounds;

    public Article resolveArticle() {
        Article result = null;
        final PageBuilder builder = article != null ? article.issueLayout : null;
        if (builder != null && uid != null)
            result = builder.articlesByUid.get(String.valueOf(uid));
        return result;
    }

    public ArticleLink(Article article, UUID articleUid) {
        this.article = article;
        this.uid = articleUid;
    }
}
