package ic;

import java.util.ArrayList;
import java.util.List;

/** The parts of an issue's pages that were on screen, collected for one reading session step. */
public final class ReadingMap {
    public final String issueId;
    public final List<Entry> entries = new ArrayList<>();

    public ReadingMap(String issueId) {
        this.issueId = issueId;
    }

    /** A page and the share of it (0..1, left/top/right/bottom) that was shown. */
    public static final class Entry {
        public final int page;
        public final float left, top, right, bottom;

        public Entry(int page, float left, float top, float right, float bottom) {
            this.page = page;
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }
}
