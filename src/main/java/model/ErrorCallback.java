/*
 * Handles a radio stream error. It logs the throwable, then sends Stop to the presenter. Only kind
 * 4 is accepted; any other kind throws at the time of the call.
 */
package model;

import app.logging.Logger;
import io.reactivex.rxjava3.functions.Consumer;
import radio.RadioAction;
import radio.RadioPresenter;

/** Radio lambdas; kind 4: a failed source is logged and the radio stops. */
public final class ErrorCallback implements Consumer<Throwable> {
    private final RadioPresenter presenter;
    private final int kind;

    public ErrorCallback(RadioPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        // A kind other than 4 throws IllegalStateException, with the kind in the message.
        if (kind != 4) throw new IllegalStateException("kind " + kind);
        Logger.logError(error);
        // Logging comes first, so the error is recorded before the stop action is sent.
        presenter.sendAction(RadioAction.Stop.INSTANCE);
    }
}
