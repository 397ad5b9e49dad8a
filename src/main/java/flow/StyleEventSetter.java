/*
 * Passes each event straight to a LiveData; kind is stored but does not change what accept does.
 */
package flow;

import androidx.lifecycle.MutableLiveData;

/** Hands each text style change to target (kind 0). */
public final class StyleEventSetter implements cn.Consumer<Object> {
    public final MutableLiveData target;
    public final int kind;

    public StyleEventSetter(MutableLiveData target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object event) {
        // LiveData's setValue must run on the main thread.
        target.setValue(event);
    }
}
