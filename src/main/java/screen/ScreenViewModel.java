package screen;

import app.base.StateViewModel;

/** A screen's model whose state is a ScreenState; events change it. */
public class ScreenViewModel extends StateViewModel<ScreenState, Object> {
    public void dispatch(LoadingEvent event) {
        ScreenState state = mutableState.getValue();
        mutableState.setValue(new ScreenState(event.loading, state != null ? state.result : null));
    }
}
