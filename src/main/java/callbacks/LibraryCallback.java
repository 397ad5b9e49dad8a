package callbacks;

import app.newspaper.open.MyLibraryGroupItem;

/** Told when the library changed; names the library group the screen shows. */
public interface LibraryCallback {
    void onUpdated();

    MyLibraryGroupItem getMyLibraryGroupItem();
}
