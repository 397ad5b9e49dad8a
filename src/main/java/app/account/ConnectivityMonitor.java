/*
 * Keeps one connectivity subscription per listener in a static map, locked on the class. Adding a
 * listener that is already present subscribes nothing more, and removing a listener disposes its
 * subscription.
 */
package app.account;

import java.util.HashMap;

/** Tells listeners on the main thread each time the connectivity state is published. */
public final class ConnectivityMonitor {
    public interface Listener {
        void onConnectivityChanged();
    }

    static final HashMap<Listener, bn.b_2> subscriptions = new HashMap<>();

    public static synchronized void addListener(Listener listener) {
        if (!subscriptions.containsKey(listener)) {
            // The connected value is dropped, so the listener is called with no argument.
            subscriptions.put(listener, NetworkUtils.subscribeToConnectivity(connected -> listener.onConnectivityChanged()));
        }
    }

    public static synchronized void removeListener(Listener listener) {
        bn.b_2 subscription = subscriptions.remove(listener);
        // A listener that was never added yields null, so nothing is disposed.
        if (subscription != null) {
            subscription.dispose();
        }
    }
}
