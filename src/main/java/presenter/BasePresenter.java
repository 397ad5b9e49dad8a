package presenter;

import app.base.StateViewModel;

/**
 * A screen's presenter: it takes the screen's events and publishes its state, starting from
 * getScheduler() (the initial state).
 */
public abstract class BasePresenter extends StateViewModel<ViewState, Object> {
    protected BasePresenter() {
        mutableState.setValue(getScheduler());
    }

    public abstract ViewState getScheduler();

    public abstract void handleEvent(ViewEvent event);

    public abstract void onDispose();

    public void sendEvent(ViewEvent event) {
        handleEvent(event);
    }

    @Override
    public void e() {
        onDispose();
    }
}
