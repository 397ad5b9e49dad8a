package app.newspaper.open;

import android.app.Activity;

import app.books.BookLoadConsumer;
import app.books.BooksRepository;
import app.di4.AppContainer;
import book.BookItem;
import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.core.catalog.books.exception.PaidBookException;
import com.evsanor.pressreader.android.core.catalog.books.exception.RenewBookFailedException;
import com.evsanor.pressreader.android.core.catalog.books.model.Book;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import license.LicenseStatus;

/**
 * Opens books: the book's effective licence is looked up; without one the book must be bought
 * (PaidBookException), an expired one is renewed first (RenewBookFailedException when that is
 * refused). With a licence the book's content licence is requested, and the book goes into the
 * library and opens in the reader. BookLoadConsumer type 1 shows why a book could not be opened.
 */
public final class OpenBookHelper implements BookOpener {
    @Override
    public void open(Book book, Activity activity, RouterFragment host, bn.a_2 subscription) {
        BooksRepository books = AppContainer.getInstance().getBooksRepository();
        subscription.b(books.loadEffectiveLicense(book)
                .flatMap(status -> {
                    if (status instanceof LicenseStatus.Licensed) return books.requestLicense(book, false);
                    if (!(status instanceof LicenseStatus.Expired)) return Single.error(new PaidBookException());
                    return books.renewLicense(book).onErrorResumeNext(e -> Single.error(new RenewBookFailedException()))
                            .flatMap(renewed -> books.requestLicense(book, false));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(license -> {
                    BookItem item = new BookItem(book, license);
                    AppContainer.getInstance().getDeviceInfo().saveIssue(item);
                    AppContainer.getInstance().getDownloadManager().open(item);
                }, new BookLoadConsumer(this, activity, host, 1)));
    }
}
