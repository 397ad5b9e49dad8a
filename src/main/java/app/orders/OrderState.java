package app.orders;

import java.util.Date;

import app.billing.Subscription;

/** An issue order: the subscription it comes under and the issue date picked in the calendar. */
public final class OrderState {
    public final Subscription subscription;
    public final Date issueDate;

    public OrderState(Subscription subscription, Date issueDate) {
        this.subscription = subscription;
        this.issueDate = issueDate;
    }
}
