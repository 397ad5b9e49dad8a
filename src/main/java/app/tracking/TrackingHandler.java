package app.tracking;

import ej.Comment;

/** Rows of a comment thread. */
public final class TrackingHandler {
    /** A comment's row. */
    public static final class CommentItem {
        public final Comment comment;

        public CommentItem(Comment comment) {
            this.comment = comment;
        }
    }
}
