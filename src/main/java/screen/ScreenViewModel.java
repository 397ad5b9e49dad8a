package screen;

import app.base.StateViewModel;

/** A screen's model whose state is a ScreenState; events change it. */
public class ScreenViewModel extends StateViewModel<ScreenState, Object> {
    @Override
    public void dispatch(Object event) {
        if (!(event instanceof LoadingEvent)) {
            sendAction(event);
            return;
        }
        ScreenState state = mutableState.getValue();
        mutableState.setValue(new ScreenState(((LoadingEvent) event).loading, state != null ? state.result : null));
    }
}
