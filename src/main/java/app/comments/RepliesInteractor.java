package app.comments;

/** Loads the replies of a comment thread for its view; counts the loads. */
public final class RepliesInteractor {
    public int loads;
}
