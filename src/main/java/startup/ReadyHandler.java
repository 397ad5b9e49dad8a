package startup;

/** Runs its work once the app is ready. */
public final class ReadyHandler {
    public final Runnable onReady;
    public boolean ready;

    public ReadyHandler(Runnable onReady) {
        this.onReady = onReady;
    }

    public void handleReady() {
        ready = true;
        onReady.run();
    }
}
