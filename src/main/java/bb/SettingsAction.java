package bb;

import articlemenu.ArticleActionsPopup;
import menu.MenuItem2;

/** Kind 16: the article menu's settings item; the popup closes and its listener opens the settings. */
public final class SettingsAction implements MenuItem2.ClickListener {
    public final Object target;
    public final int kind;

    public SettingsAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onItemClick(int position) {
        ArticleActionsPopup popup = (ArticleActionsPopup) target;
        popup.dismiss();
        if (popup.listener != null) popup.listener.openSettings();
    }
}
