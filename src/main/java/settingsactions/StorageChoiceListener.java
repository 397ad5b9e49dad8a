package settingsactions;

import android.content.DialogInterface;
import app.account.StorageUtils;
import app.di4.AppContainer;
import app.logging.Logger;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import settings.SettingsFragment;

/** "Yes" of the storage change question: the issues move to the chosen folder (null: the default one), which then becomes current. */
public final class StorageChoiceListener implements DialogInterface.OnClickListener {
    public final SettingsFragment fragment;
    public final File dir;

    public StorageChoiceListener(SettingsFragment fragment, File dir, int kind) {
        this.fragment = fragment;
        this.dir = dir;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.getStorageModel().setStorageDirectory(dir);
        AppContainer.getInstance().getDeviceInfo().getStorage().moveTo(dir != null ? dir : StorageUtils.getDataDir(true))
                .subscribeOn(Schedulers.io())
                .subscribe(fragment::refreshStorage, Logger::d);
    }
}
