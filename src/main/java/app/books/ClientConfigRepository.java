package app.books;

/** The client configuration and the sign-in extensions registered with it. */
public final class ClientConfigRepository {
}
