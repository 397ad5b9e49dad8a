package z;

import articlemenu.ArticleActionsPopup;
import menu.MenuAction;

/** A share action that waited for sign-in: the popup runs it again (kind 10). */
public final class DeferredActionRunner implements Runnable {
    public final ArticleActionsPopup popup;
    public final MenuAction action;
    public final int kind;

    public DeferredActionRunner(ArticleActionsPopup popup, MenuAction action, int kind) {
        this.popup = popup;
        this.action = action;
        this.kind = kind;
    }

    @Override public void run() {
        popup.onActionRequested(action);
    }
}
