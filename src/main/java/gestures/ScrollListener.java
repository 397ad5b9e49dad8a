package gestures;

/** Hears the vertical scroll position of a scrolling view. */
public interface ScrollListener {
    void onScrolled(int scrollY);
}
