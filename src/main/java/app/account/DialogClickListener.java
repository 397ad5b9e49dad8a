/*
 * Handles the two buttons of a connection prompt. Action 0 clears inProgress and calls
 * finish(false), and any other action opens the install-full-version link. Both do nothing while
 * the owning activity is finishing, which leaves the dialog open. Unlike the flag-guarded
 * listeners, this one has no one-shot guard.
 */
package app.account;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.evsanor.chinapress.android.R;
import app.logging.Logger;
import app.navigation.ActivityFinder;
import runtime.NullChecks;

import java.util.Objects;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final ConnectionCallback callback;

    public DialogClickListener(ConnectionCallback connectionCallback, int i) {
        this.action = i;
        this.callback = connectionCallback;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                ConnectionCallback connectionCallback = this.callback;
                if (!connectionCallback.activity.isFinishing()) {
                    dialogInterface.dismiss();
                    // inProgress is cleared before finish(false), so finish finds no attempt
                    // marked as running.
                    connectionCallback.inProgress = false;
                    connectionCallback.finish(false);
                    return;
                }
                return;
            default:
                ConnectionCallback connectionCallback2 = this.callback;
                if (!connectionCallback2.activity.isFinishing()) {
                    dialogInterface.dismiss();
                    ActivityFinder activityFinder = connectionCallback2.activityFinder;
                    Activity activity = connectionCallback2.activity;
                    Objects.requireNonNull(activityFinder);
                    NullChecks.checkParameter(activity, "activity");
                    try {
                        // The link comes from a string resource. If no installed activity resolves
                        // the view intent, the intent is wrapped in a chooser titled with the
                        // install_fullversion string. Any throwable, including one from starting
                        // the activity, is only logged.
                        Intent data = new Intent("android.intent.action.VIEW").setData(Uri.parse(activityFinder.context.getString(R.string.install_fullversion_link)));
                        NullChecks.checkExpression(data, "Intent(Intent.ACTION_VIE…stall_fullversion_link)))");
                        if (data.resolveActivity(activityFinder.context.getPackageManager()) == null) {
                            data = Intent.createChooser(data, activityFinder.context.getString(R.string.install_fullversion));
                            NullChecks.checkExpression(data, "createChooser(intent, co…ing.install_fullversion))");
                        }
                        activity.startActivity(data);
                        return;
                    } catch (Throwable th) {
                        Logger.DEFAULT.error(th);
                        return;
                    }
                }
                return;
        }
    }
}
