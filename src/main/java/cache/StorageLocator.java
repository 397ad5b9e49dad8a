package cache;

import android.content.Context;

import app.di4.AppContainer;
import app.library.Issue;
import app.account.StorageUtils;
import app.support.IssueMoveTask;

import java.io.File;

/** Finds the storage that holds downloaded content. */
public final class StorageLocator {
    public final Context context;

    public StorageLocator(Context context) {
        this.context = context;
    }

    /** Moves the library issues to the data folder root (the default one: null) by IssueMoveTask; the choice is stored first. */
    public io.reactivex.Completable moveTo(File root) {
        return io.reactivex.Completable.fromAction(() -> {
            File dest = StorageUtils.getDataDir(true).equals(root) ? null : root;
            for (Issue issue : AppContainer.getInstance().getDeviceInfo().getIssues()) {
                io.reactivex.rxjava3.core.Completable.create(new IssueMoveTask(dest, issue)).blockingAwait();
            }
        });
    }
}
