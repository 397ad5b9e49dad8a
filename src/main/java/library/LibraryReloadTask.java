package library;

import app.account.TaskExecutor;

/** Reads the library's issues again, off the caller's thread. */
public final class LibraryReloadTask extends TaskExecutor.CancellableTask {
    public final MyLibraryCatalog library;

    public LibraryReloadTask(MyLibraryCatalog library) {
        this.library = library;
    }

    @Override
    public void run() {
        library.refresh();
    }
}
