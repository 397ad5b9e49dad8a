// Stand-in: Play Billing's BillingResult under the renamed name store.StoreResult.
package store;

public final class StoreResult {
    public final int responseCode;

    public StoreResult(int responseCode) { this.responseCode = responseCode; }
}
