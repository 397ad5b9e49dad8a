/*
 * Fills objects from the attributes of a starting SAX element, choosing the target type by kind.
 * Kind 1 builds an Article2 on the parser and kind 2 sets a Slot on the builder's article. Any
 * other kind fills a UserAccount.
 */
package app.auth;

import android.sax.StartElementListener;

import app.account.UserAccount;
import app.article.Article2;
import app.article.Slot;
import app.service.AppUtils;
import article.feed.ArticleElementBuilder;

import org.xml.sax.Attributes;

/**
 * Start listener whose kind picks the target: 1 opens an image article, 2 a cross-link page,
 * 3 reads an account status.
 */
public final class ListenerAdapter implements StartElementListener {
    public final Object target;
    public final int kind;

    public ListenerAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Missing or empty text gives 0; other text is trimmed and parsed, so " 12 " gives 12, while
     * non-numeric text throws NumberFormatException out of start.
     */
    private static int parseInt(String s) {
        return s == null || s.isEmpty() ? 0 : Integer.parseInt(s.trim());
    }

    @Override
    public void start(Attributes attrs) {
        switch (kind) {
            case 1: {
                Article2.ArticleParser ap = (Article2.ArticleParser) target;
                Article2 article = new Article2();
                // The new article takes the issue held by the parser.
                article.issue = ap.issue;
                String id = attrs.getValue("id");
                if (id != null) {
                    // A numeric id such as "123" goes to numericId; any other text, such as "a-1",
                    // is kept as regionKey and numericId is left unset.
                    try {
                        article.numericId = Long.parseLong(id);
                    } catch (NumberFormatException e) {
                        article.regionKey = id;
                    }
                }
                article.url = attrs.getValue("url");
                // The new article replaces whatever article the parser held before.
                ap.article = article;
                return;
            }
            // A missing page attribute gives Slot(0).
            case 2:
                ((ArticleElementBuilder) target).article.articleType = new Slot(parseInt(attrs.getValue("page")));
                return;
            // Also reached for any kind other than 1 or 2.
            default:
                UserAccount account = (UserAccount) target;
                account.accountName = attrs.getValue("user-name");
                account.status = parseInt(attrs.getValue("is-active"));
                account.credits = parseInt(attrs.getValue("credits"));
                // Only the exact text "1" means true; a missing attribute or any other value gives
                // false.
                account.autoRenew = "1".equals(attrs.getValue("auto-renew"));
                String expiry = attrs.getValue("expiry-date");
                // Without an expiry-date attribute the account's expiryDate keeps its earlier
                // value.
                if (expiry != null) {
                    account.expiryDate = AppUtils.parseDate(expiry);
                }
        }
    }
}
