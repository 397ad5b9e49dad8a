package issues;

/** Events about downloaded issues on the event bus. */
public final class IssueEvents {
    /** Posted when an issue's local state changed after a sync. */
    public static final class Updated {
    }
}
