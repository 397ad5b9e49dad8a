package app.shared;

/** Module of bindings the feature components share; it holds no state. */
public final class SharedModule {
}
