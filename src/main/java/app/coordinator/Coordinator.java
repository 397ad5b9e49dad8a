package app.coordinator;

/** Coordinates the settings screens' steps. */
public final class Coordinator extends androidx.lifecycle.ViewModel {
}
