/*
 * Dialog button listener bound to a Main activity, with behaviour chosen by the action code.
 * Action 0 dismisses the dialog, opens a screen through ActivityFinder using the download manager,
 * then clears main.signInDialog. Every other action dismisses the dialog and finishes the
 * activity.
 */
package app.launch;

import android.app.Activity;
import android.content.DialogInterface;

import app.di4.AppContainer;

import com.evsanor.pressreader.android.oem.Main;

import routing.ActivityFinder;

public final class MainDialogClickListener implements DialogInterface.OnClickListener {

    public final int action;

    public final Main main;

    public MainDialogClickListener(Main main, int action) {
        this.action = action;
        this.main = main;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.action) {
            case 0:
                Main main = this.main;
                int noResult = Main.NO_RESULT;
                dialogInterface.dismiss();
                ActivityFinder.open(AppContainer.getInstance().getDownloadManager(), main, false, false, null, 14, null);
                // The reference is cleared only after dismissal and navigation.
                main.signInDialog = null;
                return;
            default:
                Activity activity = this.main;
                int noResultValue = Main.NO_RESULT;
                dialogInterface.dismiss();
                activity.finish();
                return;
        }
    }
}
