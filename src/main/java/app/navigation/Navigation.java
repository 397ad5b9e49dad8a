package app.navigation;

/** The app's screens and content sections as navigation and content tracking name them. */
public final class Navigation {
    public enum Screen { HOME }

    public enum Section { HOME }
}
