package flow;

import androidx.lifecycle.MutableLiveData;

/** Hands each value to target (kind 0: changed-article events, 1: the combined paywall state). */
public final class LiveDataSetter implements cn.Consumer<Object> {
    public final MutableLiveData target;
    public final int kind;

    public LiveDataSetter(MutableLiveData target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        target.setValue(value);
    }
}
