package screen;

import app.account.Result;

/** A screen's state: whether it loads and the last result. */
public final class ScreenState {
    public final boolean loading;
    public final Result result;

    public ScreenState(boolean loading, Result result) {
        this.loading = loading;
        this.result = result;
    }

    public static ScreenState withResult(ScreenState state, Result result) {
        return new ScreenState(state != null && state.loading, result);
    }
}
