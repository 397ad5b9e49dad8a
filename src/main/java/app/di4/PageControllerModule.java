package app.di4;

import app.issues.IssueManager;
import app.navigation.ActivityFinder;

/**
 * Navigation module shared by the reader and app components: one ActivityFinder, and the issue
 * manager that AppInjector chose.
 */
public final class PageControllerModule {
    public IssueManager issueManager;
    private final ActivityFinder navigationController = new ActivityFinder();

    public ActivityFinder getNavigationController() {
        return navigationController;
    }
}
