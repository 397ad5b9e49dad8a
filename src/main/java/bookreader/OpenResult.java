package bookreader;

import com.evsanor.pressreader.android.core.catalog.books.drm.model.License;

/** What opening a book ended with. */
public final class OpenResult {
    /** The licence the book opens under, or the error that kept it closed. */
    public static final class Entry {
        public final License license;
        public final Throwable error;

        public Entry(License license, Throwable error) {
            this.license = license;
            this.error = error;
        }
    }
}
