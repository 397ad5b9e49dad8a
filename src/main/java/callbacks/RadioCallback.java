/*
 * Consumer that forwards radio events to the presenter.
 */
package callbacks;

import io.reactivex.rxjava3.functions.Consumer;
import radio.RadioEvent;
import radio.RadioPresenter;

/** Radio lambdas; kind 7 passes a source's radio events on to the presenter. */
public final class RadioCallback implements Consumer<Object> {
    private final RadioPresenter presenter;
    private final int kind;

    public RadioCallback(RadioPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        // Any kind but 7 fails with IllegalStateException on the first value; with kind 7, values
        // that are not a RadioEvent are dropped.
        if (kind != 7) throw new IllegalStateException("kind " + kind);
        if (value instanceof RadioEvent) presenter.sendEvent((RadioEvent) value);
    }
}
