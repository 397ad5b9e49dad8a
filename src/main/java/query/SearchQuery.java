/*
 * Wraps the typed text in a Terms holder built once in the constructor; text() hands it back
 * unchanged.
 */
package query;

/** A search as typed: its terms. */
public final class SearchQuery {
    public final Terms terms;

    public SearchQuery(String text) {
        terms = new Terms(text);
    }

    public static final class Terms {
        private final String text;

        public Terms(String text) {
            this.text = text;
        }

        public String text() {
            return text;
        }
    }
}
