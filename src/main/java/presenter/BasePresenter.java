package presenter;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * A screen's presenter: it takes the screen's events and publishes its state, starting from
 * getScheduler() (the initial state).
 */
public abstract class BasePresenter extends ViewModel {
    public final MutableLiveData<ViewState> state = new MutableLiveData<>(getScheduler());

    public abstract ViewState getScheduler();

    public abstract void handleEvent(ViewEvent event);

    public abstract void onDispose();

    public void sendEvent(ViewEvent event) {
        handleEvent(event);
    }

    @Override
    protected void onCleared() {
        onDispose();
    }
}
