package app.model;

/** A comment as a thread's reply list names it. */
public final class Comment {
    public final String commentId;

    public Comment(String commentId) {
        this.commentId = commentId;
    }
}
