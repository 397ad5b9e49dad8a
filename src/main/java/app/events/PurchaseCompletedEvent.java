package app.events;

/** Posted when the server confirmed a purchase receipt as processed. */
public final class PurchaseCompletedEvent {
}
