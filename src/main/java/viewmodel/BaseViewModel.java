package viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.h0_2;
import androidx.lifecycle.y0_2;

/**
 * A view model that publishes one state value: subclasses set mutableState, views observe state.
 */
public abstract class BaseViewModel<S> extends y0_2 {
    public final h0_2<S> mutableState = new h0_2<>();
    public final LiveData<S> state = mutableState;
}
