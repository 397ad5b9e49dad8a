package bus;

/** The app's readiness as posted on the bus. */
public final class AppReadyEvent {
    public final State state;

    public AppReadyEvent(State state) {
        this.state = state;
    }

    public static final class State {
        public final boolean ready;

        public State(boolean ready) {
            this.ready = ready;
        }
    }
}
