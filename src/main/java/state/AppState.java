package state;

/** Whether the app is still starting (its catalog and library not yet loaded). */
public final class AppState {
    public static volatile boolean loading;
}
