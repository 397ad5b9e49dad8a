package app.comments;

/** Where the comments screens find their component; startup stores it in Holder. */
public final class CommentsInjector {
    public static final class Holder {
        public static CommentsComponentImpl component;
    }
}
