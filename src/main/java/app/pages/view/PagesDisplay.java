package app.pages.view;

import java.util.List;

/** Shows an issue's page thumbnails. */
public interface PagesDisplay {
    void showPages(PagesData data);

    /** The thumbnail URLs of the pages in order, and whether the pages run right to left. */
    final class PagesData {
        public final List<String> urls;
        public final boolean rightToLeft;

        public PagesData(List<String> urls, boolean rightToLeft) {
            this.urls = urls;
            this.rightToLeft = rightToLeft;
        }
    }
}
