package ranking;

/** Ranks items by a primary and a secondary score; level is the ranking depth in use. */
public final class Ranking {
    public static int level;

    public static final class Entry {
        public final int primary;
        public final int secondary;

        public Entry(int primary, int secondary) {
            this.primary = primary;
            this.secondary = secondary;
        }
    }
}
