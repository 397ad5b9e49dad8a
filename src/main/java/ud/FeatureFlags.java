package ud;

/**
 * Switches of the app's features, part of the app configuration.
 */
public final class FeatureFlags {
    /** The app can only be used signed in. */
    public boolean loginRequired;
    /** The test backend is used instead of the live one. */
    public boolean enabled;
    public boolean hideImages;
    public boolean isRestricted;
    public boolean lockEnabled;
    public boolean showRssCopyright;
}
