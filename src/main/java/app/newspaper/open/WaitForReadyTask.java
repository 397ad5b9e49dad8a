package app.newspaper.open;

import state.AppState;

/**
 * Blocks the calling thread while the app is still loading.
 */
public final class WaitForReadyTask implements cn.a_2 {
    public static final WaitForReadyTask INSTANCE = new WaitForReadyTask();

    @Override
    public void run() {
        // Polls every 250 ms. An interruption does not end the loop; only AppState.loading turning
        // false does.
        while (AppState.loading) {
            try {
                Thread.sleep(250L);
            } catch (Throwable error) {
                dt.a_2.a(error);
            }
        }
    }
}
