package activity;

import app.navigation.ActivityFinder;

/** Module of the activity navigation: the one ActivityFinder. */
public final class ActivityModule {
    public final ActivityFinder activityFinder;

    public ActivityModule(ActivityFinder activityFinder) {
        this.activityFinder = activityFinder;
    }

    public ActivityFinder provideActivityFinder() {
        return activityFinder;
    }
}
