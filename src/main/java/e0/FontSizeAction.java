package e0;

import articleui.ArticleTextStyle;
import articlemenu.ArticleActionsPopup;
import menu.MenuItem2;

/** Kind 14: the article menu's font size item; the popup closes and the size choice opens. */
public final class FontSizeAction implements MenuItem2.ClickListener {
    public final Object target;
    public final int kind;

    public FontSizeAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onItemClick(int position) {
        ArticleActionsPopup popup = (ArticleActionsPopup) target;
        popup.dismiss();
        ArticleTextStyle.INSTANCE.showSizeDialog(popup.themedContext);
    }
}
