package app.newspaper.open;

import android.app.Activity;
import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.core.catalog.books.model.Book;

/** Opens a book from a catalog cell; the work it starts is held by subscription. */
public interface BookOpener {
    void open(Book book, Activity activity, RouterFragment host, bn.a_2 subscription);
}
