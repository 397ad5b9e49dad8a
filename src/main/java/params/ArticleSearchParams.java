package params;

import sections.Section;

/** The running article search: its section and page size. */
public final class ArticleSearchParams {
    public final Section section;
    public final int limit;

    public ArticleSearchParams(Section section, int limit) {
        this.section = section;
        this.limit = limit;
    }
}
