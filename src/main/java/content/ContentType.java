package content;

import com.evsanor.pressreader.android.core.catalog.Newspaper;

/** Kinds of catalog content a filter may be limited to. */
public enum ContentType {
    /** Newspapers and magazines. */
    Publication;

    public boolean matches(Newspaper.Category category) {
        return category == Newspaper.Category.Newspaper || category == Newspaper.Category.Magazine;
    }
}
