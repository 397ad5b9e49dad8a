/*
 * Mutable record of one account subscription entry; the constructor sets only id and active.
 */
package app.subscription;

public final class SubscriptionItem {
    public long timestamp;
    public String id;
    public boolean active;
    public boolean isTrial;

    public SubscriptionItem(String id, boolean active) {
        this.id = id;
        this.active = active;
    }
}
