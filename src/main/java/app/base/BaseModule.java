package app.base;

/** Module of the base bindings of a feature component; it holds no state. */
public final class BaseModule {
}
