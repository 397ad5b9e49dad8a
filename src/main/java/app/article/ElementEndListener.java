/*
 * Runs at the end of a SAX element and picks its action from kind. Kind 0 finishes an article for
 * ArticleParser, and any other kind finishes an ItemParser item.
 */
package app.article;

import android.sax.EndElementListener;

import java.util.ArrayList;

public final class ElementEndListener implements EndElementListener {
    public final int kind;
    public final Object target;

    public ElementEndListener(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void end() {
        // getBlock returns null for a missing or empty block, so title or byline can end up null.
        // The blocks are cleared afterwards so the next article starts without the previous
        // caption or byline. The articles list is created on the first completed article.
        switch (kind) {
            case 0:
                Article2.ArticleParser ap = (Article2.ArticleParser) this.target;
                ap.article.title = ap.captionParser.getBlock();
                ap.article.byline = ap.bylineParser.getBlock();
                if (ap.articles == null)
                    ap.articles = new ArrayList<>();
                ap.articles.add(ap.article);
                ap.captionParser.block = null;
                ap.bylineParser.block = null;
                break;
            default:
                // Every kind other than 0 assumes the target is an ItemBase.ItemParser. The item
                // is reported before finish() is called.
                ItemBase.ItemParser parser = (ItemBase.ItemParser) this.target;
                ItemBase.onItemParsed(parser.item);
                parser.finish();
        }
    }
}
