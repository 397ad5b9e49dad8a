package yg;

import androidx.lifecycle.MutableLiveData;

/** A toolbar's active (expanded) state, observed by its screen. */
public class ToolbarModel {
    public final MutableLiveData<Boolean> active = new MutableLiveData<>(false);

    public void setActive(boolean value) {
        active.setValue(value);
    }
}
