package app.events;

/** Posted on the event bus when the user's subscriptions change. */
public final class SubscriptionChangedEvent {
}
