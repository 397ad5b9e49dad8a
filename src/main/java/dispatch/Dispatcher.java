package dispatch;

/** Dispatches the app's background work. */
public final class Dispatcher {
}
