package bus;

/** Posted when the address of the backend endpoint with this key changed. */
public final class EndpointEvent {
    public final String key;

    public EndpointEvent(String key) {
        this.key = key;
    }
}
