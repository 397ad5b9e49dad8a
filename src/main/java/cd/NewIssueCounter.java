package cd;

/** How many new (unread) issues the library holds; opening a new issue resets it. */
public final class NewIssueCounter {
    public static int count;

    private NewIssueCounter() {
    }
}
