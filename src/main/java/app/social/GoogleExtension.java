package app.social;

/** Sign-in with Google. */
public final class GoogleExtension extends BaseExtension {
}
