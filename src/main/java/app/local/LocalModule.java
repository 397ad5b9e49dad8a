package app.local;

/** Module of the bindings over local storage; it holds no state. */
public final class LocalModule {
}
