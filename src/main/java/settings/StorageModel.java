package settings;

import app.di4.AppContainer;
import app.library.Issue;
import java.io.File;
import java.util.List;
import settings.app.AppSettingsStore;

/** The data storage the settings screen switches: the issues it holds and the chosen folder (null: the default one). */
public final class StorageModel {
    public final List<Issue> storage = AppContainer.getInstance().getDeviceInfo().getIssues();
    public final AppSettingsStore store;

    public StorageModel(AppSettingsStore store) {
        this.store = store;
    }

    public void setStorageDirectory(File dir) {
        store.setSelectedDir(dir);
    }
}
