package cache;

import android.content.Context;

import app.di4.AppContainer;
import app.library.Issue;
import files.FileReader;
import library.Library;

import java.io.File;

/** Finds the storage that holds downloaded content. */
public final class StorageLocator {
    public final Context context;

    public StorageLocator(Context context) {
        this.context = context;
    }

    /** Moves the library issues' folders under root (root/issues/id); each issue's copyDir then points there. */
    public io.reactivex.Completable moveTo(File root) {
        return io.reactivex.Completable.fromAction(() -> {
            Library library = AppContainer.getInstance().getDeviceInfo();
            for (Issue issue : library.getIssues()) {
                File from = issue.getDir(false), to = issue.getCopyFile(root, false);
                if (from.exists() && !from.equals(to)) {
                    to.getParentFile().mkdirs();
                    FileReader.move(from, to, true);
                }
                issue.copyDir = to;
                library.saveIssue(issue);
            }
        });
    }
}
