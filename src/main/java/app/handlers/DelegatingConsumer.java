/*
 * An Rx consumer that, on any event it receives, asks its owner to schedule a reachability check,
 * passing the owner cast to ServiceReachabilityManager.
 */
package app.handlers;

import app.account.ServiceReachabilityManager;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * On a catalog change the owner queues a reachability check.
 */
public final class DelegatingConsumer implements Consumer<Object> {
    public final Object owner;
    public final int kind;

    public DelegatingConsumer(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void accept(Object event) {
        // The cast throws ClassCastException when owner is not a ServiceReachabilityManager.
        ServiceReachabilityManager.scheduleReachabilityCheck((ServiceReachabilityManager) owner);
    }
}
