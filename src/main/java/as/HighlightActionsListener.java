package as;

/** What the reader does with the highlight popup's buttons. */
public interface HighlightActionsListener {
    void onArticlesClick();

    void onMoreClick();
}
