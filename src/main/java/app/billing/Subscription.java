package app.billing;

/** A subscription bought in the app's store; active while its purchase is. */
public final class Subscription {
    public boolean active;

    public boolean isActive() {
        return active;
    }
}
