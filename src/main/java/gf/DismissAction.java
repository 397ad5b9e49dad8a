package gf;

import android.widget.PopupWindow;

import articlemenu.ArticleActionsPopup;

/** Kind 1: the article menu popup closed; its pending loads and its event subscription stop. */
public final class DismissAction implements PopupWindow.OnDismissListener {
    public final Object target;
    public final int kind;

    public DismissAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onDismiss() {
        ((ArticleActionsPopup) target).subscriptions.clear();
    }
}
