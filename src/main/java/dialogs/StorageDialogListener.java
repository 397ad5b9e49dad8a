package dialogs;

import android.content.DialogInterface;
import java.io.File;
import settings.SettingsFragment;

/** "No" of the storage change question: the chosen folder (null: the default one) becomes current, the issues stay where they are. */
public final class StorageDialogListener implements DialogInterface.OnClickListener {
    public final SettingsFragment fragment;
    public final File dir;

    public StorageDialogListener(SettingsFragment fragment, File dir, int kind) {
        this.fragment = fragment;
        this.dir = dir;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.getStorageModel().setStorageDirectory(dir);
        fragment.refreshStorage();
    }
}
