package app.handler;

/** Handles the settings screens' actions. */
public final class Handler extends androidx.lifecycle.ViewModel {
}
