package com.evsanor.pressreader.android.pageslider;

import java.util.zip.ZipFile;

import app.article.Page;

/** Loads page thumbnails from the zip; entries released by the slider are shown again once a new zip came. */
public final class PageSliderLoader extends PageSliderView.Listener {
    public ZipFile zipFile;
    public final androidx.collection.LruCache<Page, PageEntry> cache = new androidx.collection.LruCache<>(32);

    public PageSliderLoader(PageSliderView view) {
        super(view);
    }

    public static final class PageEntry {
        public final Page key;
        public boolean released;

        public PageEntry(Page key) {
            this.key = key;
        }
    }
}
