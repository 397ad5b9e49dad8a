package app.social;

/** A way to sign in that the client configuration offers; the plain one when no other applies. */
public class BaseExtension {
}
