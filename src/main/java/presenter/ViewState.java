package presenter;

/** What a presenter's screen shows. */
public interface ViewState {
}
