package app.services;

/** Module of the service bindings; it holds no state. */
public final class ServiceModule {
}
