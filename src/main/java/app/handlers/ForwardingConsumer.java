package app.handlers;

import app.account.ServiceReachabilityManager;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * On an app-ready event the services may have changed: the owner's reachability is checked anew.
 */
public final class ForwardingConsumer implements Consumer<Object> {
    public final Object owner;
    public final int kind;

    public ForwardingConsumer(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void accept(Object event) {
        ((ServiceReachabilityManager) owner).forceCheck();
    }
}
