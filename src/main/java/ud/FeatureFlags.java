package ud;

/**
 * Switches of the app's features, part of the app configuration.
 */
public final class FeatureFlags {
    /** The app can only be used signed in. */
    public boolean loginRequired;
}
