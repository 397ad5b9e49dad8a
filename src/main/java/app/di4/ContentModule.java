package app.di4;

/** Module of the content API bindings; it holds no state. */
public final class ContentModule {
}
