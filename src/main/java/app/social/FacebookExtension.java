package app.social;

/** Sign-in with Facebook. */
public final class FacebookExtension extends BaseExtension {
}
