package app.navigation;

/** The navigation targets a screen registers for (ActivityFinder.registerNavigationListener). */
public final class NavigationListener {
    public enum Target { HOME }
}
