package pritavel;

import app.account.ConnectionCallback;

/** What the order screen shows: Loading before its issues are in, then the order's result. */
public final class OrderState {
    public static final OrderState Loading = new OrderState(null);
    public final ConnectionCallback.OrderResult result;

    public OrderState(ConnectionCallback.OrderResult result) {
        this.result = result;
    }
}
