/*
 * Runs one of four deferred actions chosen by an integer kind, casting the stored target and
 * argument for that action. It can close a progress dialog and notify its activity, refresh the
 * user session for a service, refresh one article in a collection, or load a publication's status
 * for a string key. Every kind above 2 reaches the status load.
 */
package ui.handlers;

import android.app.Dialog;
import android.app.ProgressDialog;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.oem.Main;

import app.article.Article;
import app.collection.CollectionFragment;
import app.books.UserSessionRepository;
import app.search.PublicationViewModel;

public final class DialogTaskRunnable implements cn.a_2 {
    public final int kind;
    public final Object target;
    public final Object argument;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ProgressActivity activity = (ProgressActivity) this.target;
                Dialog dialog = (ProgressDialog) this.argument;
                // A finishing activity gets neither the dismissal nor the callback. The isShowing
                // check keeps dismiss from running on a dialog that is already closed.
                if (!activity.isFinishing()) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    activity.onProgressDismissed();
                }
                return;
            }
            case 1: {
                Main main = (Main) this.target;
                Service service = (Service) this.argument;
                UserSessionRepository repository = main.userProfileRepository;
                // The session is refreshed through the repository held by the main activity, for
                // the given service.
                repository.refresh(service, true, false);
                return;
            }
            case 2:
                ((CollectionFragment) this.target).refreshArticle((Article) this.argument);
                return;
            default:
                ((PublicationViewModel) this.target).loadStatus((String) this.argument);
        }
    }

    public DialogTaskRunnable(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
