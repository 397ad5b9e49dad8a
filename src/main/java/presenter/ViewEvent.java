package presenter;

/** Something the user did on a presenter's screen. */
public interface ViewEvent {
}
