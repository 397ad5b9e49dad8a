package app.common;

/** Module of the common bindings of a feature component; it holds no state. */
public final class CommonModule {
}
