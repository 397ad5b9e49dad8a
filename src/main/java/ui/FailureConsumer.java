package ui;

import android.widget.Toast;

import app.logging.Logger;
import io.reactivex.rxjava3.functions.Consumer;
import menus.MenuHandler;

/** Kind 4: removing an outside account failed; the error is logged and its message shown. */
public final class FailureConsumer implements Consumer<Throwable> {
    public final MenuHandler handler;
    public final int kind;

    public FailureConsumer(MenuHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        Logger.error(error);
        Toast.makeText(handler.context, String.valueOf(error.getMessage()), Toast.LENGTH_SHORT).show();
    }
}
