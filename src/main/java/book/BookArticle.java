/*
 * Issue view over a BookItem: the year slot returns the book's cid, and date fields have no book
 * value, so they return the epoch date or empty strings.
 */
package book;

import app.article.Issue;

import java.util.Date;
import java.util.Locale;

import mo.Intrinsics;

public final class BookArticle extends Issue {
    public final BookItem book;

    public BookArticle(BookItem item) {
        Intrinsics.f(item, "book");
        this.book = item;
    }

    @Override
    public String getYear() {
        return this.book.getCid();
    }

    @Override
    public Date getDate() {
        return new Date(0);
    }

    @Override
    public String getDateDigits() {
        return "";
    }

    @Override
    public String formatDate(String format, Locale locale) {
        return "";
    }
}
