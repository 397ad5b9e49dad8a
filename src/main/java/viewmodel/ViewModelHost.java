package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** A screen's state by number; a state set with notify false is kept without telling the observers. */
public class ViewModelHost extends ViewModel {
    public int state;
    public final MutableLiveData<Integer> stateLiveData = new MutableLiveData<>();

    public void setState(int state, boolean notify) {
        this.state = state;
        if (notify) stateLiveData.setValue(state);
    }
}
