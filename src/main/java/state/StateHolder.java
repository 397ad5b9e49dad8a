package state;

import android.os.Bundle;

/** A view whose saved state its delegate restores. */
public final class StateHolder {
    public final Delegate delegate;

    public StateHolder(Delegate delegate) {
        this.delegate = delegate;
    }

    public interface Delegate {
        void restoreState(Bundle savedInstanceState);
    }
}
