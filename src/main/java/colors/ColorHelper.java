package colors;

/** Colours used as tints. */
public final class ColorHelper {
    private ColorHelper() {}

    /** The colour made fully opaque, as a multiply filter needs. */
    public static int filterColor(int color) {
        return color | 0xFF000000;
    }
}
