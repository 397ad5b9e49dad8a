package state;

/** The search screen as its view model addresses it. */
public final class SearchScreen {
    /** Something the screen or its dialogs should do once. */
    public interface Event {
    }
}
