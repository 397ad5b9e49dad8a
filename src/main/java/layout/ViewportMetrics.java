package layout;

/** Size of the area the reader's content is laid out in, in pixels. */
public final class ViewportMetrics {
    public int width;
}
