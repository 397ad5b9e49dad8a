/*
 * Library item for a book and its licence, mirrored in JSON in the json field. One constructor
 * serialises a given book and licence; the other parses them back from JSON. Both set the Book
 * category and flags 128, and both create the BookArticle that getIssue returns. Getters fall back
 * to empty strings when the book or its field is null, and deleteFromDatabase also removes the
 * book's row from the books table by cid.
 */
package book;

import android.database.sqlite.SQLiteDatabase;

import app.account.DatabaseHelper;
import app.article.Article;
import app.database.DbAdapter;
import app.di4.AppContainer;
import app.library.Issue;
import app.support.MoshiAdapters;
import app.logging.Logger;
import com.evsanor.pressreader.android.core.catalog.Newspaper;

import com.evsanor.pressreader.android.core.catalog.books.drm.model.License;
import com.evsanor.pressreader.android.core.catalog.books.model.Book;
import com.evsanor.pressreader.android.core.catalog.books.model.BookWithLicense;

import mo.Intrinsics;

public final class BookItem extends Issue {
    public Book book;
    public final BookArticle article;
    public final String serviceName = "";
    public License license;
    /** How the reader opens this book (full or preview), handed to the opener with the licence. */
    public int openMode;
    public boolean isRenewFailed;

    public BookItem(Book book2, License license2) {
        this.category = Newspaper.Category.Book;
        // setLicense a few lines down rewrites json from the same book and licence.
        this.json = MoshiAdapters.licenseMoshi.adapter(BookWithLicense.class).toJson(new BookWithLicense(book2, license2));
        this.flags = 128;
        this.book = book2;
        setLicense(license2);
        this.article = new BookArticle(this);
    }

    @Override
    public final app.article.Issue getIssue() {
        return this.article;
    }

    @Override
    public String getCid() {
        Book book2 = this.book;
        if (book2 != null) {
            String cid = book2.cid;
            if (cid != null) {
                return cid;
            }
        }
        return "";
    }

    @Override
    public String getTitle() {
        Book book2 = this.book;
        if (book2 != null) {
            String title = book2.title;
            if (title != null) {
                return title;
            }
        }
        return "";
    }

    @Override
    public String getDescription() {
        Book book2 = this.book;
        if (book2 != null) {
            String description = book2.getDescription();
            if (description != null) {
                return description;
            }
        }
        return "";
    }

    @Override
    public String getSubtitle() {
        return "";
    }

    @Override
    public int getIssueVersion() {
        return 0;
    }

    @Override
    public String getCategory() {
        return "";
    }

    @Override
    public String getServiceName() {
        return this.serviceName;
    }

    @Override
    public String getPreviewUrl() {
        Book book2 = this.book;
        if (book2 != null) {
            return book2.getPreviewUrl();
        }
        // Unlike the other getters, a missing book gives null here rather than an empty string.
        return null;
    }

    @Override
    public final void deleteFromDatabase() {
        // The parent removal runs first. A null book makes cid empty, so the delete then matches
        // rows whose cid is an empty string.
        super.deleteFromDatabase();
        String cid = getCid();
        DatabaseHelper databaseHelper = AppContainer.getInstance().databaseHelper;
        Intrinsics.e(databaseHelper, "databaseHelper");
        SQLiteDatabase open = new DbAdapter(databaseHelper).helper.open();
        // When open returns null, no delete runs and nothing is logged.
        if (open != null) {
            try {
                open.delete("books", "cid=?", new String[]{cid});
            } catch (Exception e) {
                Logger.instance.error(e);
            }
        }
    }

    public final void setLicense(License license2) {
        // json is refreshed only when a book is set; with a null book the licence changes while
        // json keeps its earlier value.
        this.license = license2;
        Book book2 = this.book;
        if (book2 != null) {
            this.json = MoshiAdapters.licenseMoshi.adapter(BookWithLicense.class).toJson(new BookWithLicense(book2, this.license));
        }
    }

    public BookItem(String str) {
        // parsing may throw a checked exception, which is passed on unchecked
        try {
            this.category = Newspaper.Category.Book;
            // The raw string is kept as json; if it is null or parses to null, book and licence
            // stay null and the getters return empty values.
            this.json = str;
            this.flags = 128;
            if (str != null) {
                BookWithLicense bookWithLicense = (BookWithLicense) MoshiAdapters.licenseMoshi.adapter(BookWithLicense.class).fromJson(str);
                if (bookWithLicense != null) {
                    this.book = bookWithLicense.book;
                    setLicense(bookWithLicense.license);
                }
            }
            this.article = new BookArticle(this);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast to T lets any Throwable be thrown without a throws clause, and the return
     * type lets callers write throw rethrow(...), a call that never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
