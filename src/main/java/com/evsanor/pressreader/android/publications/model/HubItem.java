/*
 * Models the entries of hub rows as subclasses of one abstract type, each giving a string id used
 * to match entries across updates of a row. Newspaper wraps a catalog title with display flags,
 * BrazeBanner carries banner text and links, Loader is one shared placeholder, SingleBook wraps a
 * book, and FeaturedDocument wraps a featured document. Newspaper and BrazeBanner define value
 * equality, so a changed flag or field makes an entry unequal while its id stays the same. Loader,
 * SingleBook and FeaturedDocument keep identity equality.
 */
package com.evsanor.pressreader.android.publications.model;

import java.util.Objects;

/** An entry of a hub row: a title, a banner, or the loader at the end of a paged row. */
public abstract class HubItem {

    /** Identity across updates of a row. */
    public abstract String getId();

    public static final class Newspaper extends HubItem {
        public final com.evsanor.pressreader.android.core.catalog.Newspaper newspaper;
        public final boolean showDownload;
        public final boolean showTitle;
        public final boolean showDate;
        public final boolean selected;

        public Newspaper(com.evsanor.pressreader.android.core.catalog.Newspaper newspaper) {
            // By default the download control is shown, and title, date and selection are off.
            this(newspaper, true, false, false, false);
        }

        public Newspaper(com.evsanor.pressreader.android.core.catalog.Newspaper newspaper, boolean showDownload,
                         boolean showTitle, boolean showDate, boolean selected) {
            this.newspaper = newspaper;
            this.showDownload = showDownload;
            this.showTitle = showTitle;
            this.showDate = showDate;
            this.selected = selected;
        }

        public com.evsanor.pressreader.android.core.catalog.Newspaper getNewspaper() {
            return newspaper;
        }

        @Override
        public String getId() {
            // The id is the cid alone, so two issues of one title share an id and differ only
            // under equals.
            return newspaper.cid;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Newspaper)) return false;
            Newspaper n = (Newspaper) o;
            // issueDate is compared on top of the newspaper itself, so a date change makes the
            // entries unequal whatever Newspaper.equals checks.
            return Objects.equals(newspaper, n.newspaper) && Objects.equals(newspaper.issueDate, n.newspaper.issueDate)
                    && showDownload == n.showDownload && showTitle == n.showTitle && showDate == n.showDate && selected == n.selected;
        }

        @Override
        public int hashCode() {
            // issueDate is left out, which still keeps equal entries hashing alike, because equals
            // checks every field hashed here.
            return Objects.hash(newspaper, showDownload, showTitle, showDate, selected);
        }
    }

    public static final class BrazeBanner extends HubItem {
        public final String id;
        public final String title;
        public final String description;
        public final String url;
        public final String imageUrl;

        public BrazeBanner(String id, String title, String description, String url, String imageUrl) {
            this.id = id;
            this.title = title;
            this.description = description;
            this.url = url;
            this.imageUrl = imageUrl;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof BrazeBanner)) return false;
            BrazeBanner b = (BrazeBanner) o;
            return Objects.equals(id, b.id) && Objects.equals(title, b.title) && Objects.equals(description, b.description)
                    && Objects.equals(url, b.url) && Objects.equals(imageUrl, b.imageUrl);
        }

        @Override
        public int hashCode() {
            return Objects.hash(id, title, description, url, imageUrl);
        }
    }

    public static final class Loader extends HubItem {
        public static final Loader INSTANCE = new Loader();

        /**
         * Private, so INSTANCE is the only Loader.
         */
        private Loader() {
        }

        @Override
        public String getId() {
            // A fixed id, so any two loader entries match by id.
            return "loader";
        }
    }

    public static final class SingleBook extends HubItem {
        public final com.evsanor.pressreader.android.core.catalog.books.model.Book book;

        public SingleBook(com.evsanor.pressreader.android.core.catalog.books.model.Book book) {
            this.book = book;
        }

        @Override
        public String getId() {
            // The book's id.
            return book.id;
        }
    }

    /** A featured document (a PDF of the hot spot feed). */
    public static final class FeaturedDocument extends HubItem {
        private final FeaturedContent.FeaturedContentDocument document;

        public FeaturedDocument(FeaturedContent.FeaturedContentDocument document) {
            this.document = document;
        }

        public FeaturedContent.FeaturedContentDocument getDocument() {
            return document;
        }

        @Override
        public String getId() {
            // The cid of the wrapped document's data.
            return document.getData().getCid();
        }
    }
}
