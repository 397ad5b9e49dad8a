package sk;

import app.newspaper.open.MyLibraryGroupItem;

/** Hears changes of the library group the open issue belongs to. */
public interface LibraryGroupListener {
    void onChanged();

    MyLibraryGroupItem getMyLibraryGroupItem();
}
