/*
 * Copies an article's text from its actions popup. A click closes the popup, joins the title and
 * paragraphs with blank lines, and puts the result on the clipboard under the article's display
 * name.
 */
package app.events;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import app.article.Article;
import app.article.TextBlock;
import articlemenu.ArticleActionsPopup;
import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;
import detailview.DetailFragment;
import menu.MenuItem2;

/** Kind 10: the article menu's copy item; the article's title and paragraphs (only those shown while it is blocked) go to the clipboard. */
public final class DelegateAction implements MenuItem2.ClickListener {
    public final Object target;
    public final Object argument;
    public final int kind;

    public DelegateAction(Object target, Object argument, int kind) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void onItemClick(int position) {
        // Only kind 10 is handled; any other kind throws before target and argument are cast.
        if (kind != 10) throw new IllegalStateException("kind " + kind);
        ArticleActionsPopup popup = (ArticleActionsPopup) target;
        Article article = (Article) argument;
        popup.dismiss();
        StringBuilder text = new StringBuilder();
        TextBlock title = article.getTitle(true);
        if (title != null && title.text != null) text.append(title.text);
        // The paragraph source is the detail view reached through the popup's listener, which must
        // be a DetailFragment.MenuListener.
        ArticleDetailsView view = ((DetailFragment.MenuListener) popup.listener).getView();
        if (article.getParagraphs() != null) {
            // A blocked article copies only the view's shown paragraphs. The null check above
            // still tests the article's own list.
            for (TextBlock block : view.isArticleBlocked() ? view.shownParagraphs : article.getParagraphs()) {
                // The separator goes in only once text exists. A title "A" with blocks "B" and "C"
                // gives "A\n\nB\n\nC". Blocks with null text are skipped.
                if (block.text != null) text.append(text.length() > 0 ? "\n\n" : "").append(block.text);
            }
        }
        ClipboardManager clipboard = (ClipboardManager) popup.themedContext.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(article.getDisplayName(), text));
    }
}
