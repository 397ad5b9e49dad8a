package menus;

import io.reactivex.rxjava3.functions.Action;

/** Kind 0: the outside account was removed, so the menu's list loads again. */
public final class CompletionAction implements Action {
    public final MenuHandler handler;
    public final int kind;

    public CompletionAction(MenuHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void run() {
        handler.reload.run();
    }
}
