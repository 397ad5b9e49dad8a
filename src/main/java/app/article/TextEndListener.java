/*
 * Runs at the end of a SAX text element and picks its target type and action from kind. Each kind
 * sets one field from the element's text.
 */
package app.article;

import android.sax.EndTextElementListener;

import app.feed.IssueInfoRequest;
import issues.LegacyIssueData;

public final class TextEndListener implements EndTextElementListener {
    public final int kind;
    public final Object target;

    public TextEndListener(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void end(String s) {
        // Kind 0 always overwrites the article size, even when parsing gives null. Kind 1 assigns
        // the block only for a non-null size. Kind 2 strips every whitespace character, so " 12
        // 34\n" becomes "1234". Any other kind stores the raw text on an IssueInfoRequest.
        switch (kind) {
            case 0:
                Article2.ArticleParser ap = (Article2.ArticleParser) this.target;
                ap.article.size = PageSize.parse(s);
                break;
            case 1:
                article.feed.ArticleElementBuilder builder = (article.feed.ArticleElementBuilder) this.target;
                PageSize size = PageSize.parse(s);
                if (size != null) {
                    builder.article.articleType.block = size;
                }
                break;
            case 2:
                LegacyIssueData builder2 = (LegacyIssueData) this.target;
                builder2.code = s.replaceAll("\\s", "");
                break;
            default:

                ((IssueInfoRequest) this.target).text = s;
        }

    }
}
