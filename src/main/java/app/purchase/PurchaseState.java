package app.purchase;

import app.account.Result;

/** The purchase screen's state: whether it works and the last order's result. */
public final class PurchaseState {
    public final boolean loading;
    public final Result result;

    public PurchaseState(boolean loading, Result result) {
        this.loading = loading;
        this.result = result;
    }

    /** The state with the order's result; loading ends with it. */
    public static PurchaseState withResult(PurchaseState state, Result result) {
        return new PurchaseState(false, result);
    }
}
