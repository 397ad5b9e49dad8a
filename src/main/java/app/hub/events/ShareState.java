package app.hub.events;

/** What the hub screen is asked to do next: nothing (Idle), reload, or refresh its pages. */
public abstract class ShareState extends app.account.CollectionProvider {
    public static final class Idle extends ShareState {
    }

    public static final class Reload extends ShareState {
    }

    public static final class UpdatePages extends ShareState {
    }
}
