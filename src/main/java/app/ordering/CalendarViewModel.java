package app.ordering;

import java.text.DateFormat;
import java.util.Date;

import app.billing.Subscription;
import app.orders.OrderState;

/** The issue date picked in the order calendar. */
public final class CalendarViewModel {
    public Date selectedDate;

    public OrderState buildOrder(Subscription subscription) {
        return new OrderState(subscription, selectedDate);
    }

    /** The picked date (medium style), or "" before one is picked. */
    public String getIssueDateText() {
        return selectedDate == null ? "" : DateFormat.getDateInstance(DateFormat.MEDIUM).format(selectedDate);
    }
}
