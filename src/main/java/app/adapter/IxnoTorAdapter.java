package app.adapter;

/** The subscriptions screen's list: the service's auto-delivered publications. */
public final class IxnoTorAdapter extends delivery.AutoDeliveryAdapter {
}
