/*
 * Static entry points open a newspaper issue, a library item or a document, each first looked up
 * in the device info by cid and date. An issue that is present and neither removed nor hidden goes
 * to openOrDownload. That method sends owned, trial-locked or no-mobile-data cases straight to
 * openMyLibraryItem and asks the activity to confirm the rest. A missing issue first loads its
 * edition from the edition cache. openMyLibraryItem ends in Dialogs.show with an OpenArticleAction
 * that starts the reader. The pending edition loads sit in the static disposables, which every
 * caller shares.
 */
package app.newspaper.open;

import android.app.Activity;
import android.content.Intent;

import app.account.NetworkUtils;
import bb.BaseActivity;
import com.evsanor.pressreader.android.core.catalog.Newspaper;
import com.evsanor.pressreader.android.mylibrary.NewspaperInfo;
import com.evsanor.pressreader.android.publications.model.Document;
import app.di4.AppContainer;
import dialogs.Dialogs;
import app.callbacks.DispatchRunnable;
import documents.DocumentIssue;
import hashing.HashCalculator;
import issues.IssueResultConsumer;
import app.library.Issue;

import java.util.Date;

public final class NewspaperOpenHelper {
    public static final bn.a_2 disposables = new bn.a_2();

    public static void openNewspaper(BaseActivity activity, final NewspaperInfo info, final boolean skipDownload, final boolean openOnFinish) {
        Issue issue = AppContainer.getInstance().getDeviceInfo().findIssue(info.cid, info.issueDate);

        // An issue already on the device, and neither removed nor hidden, is never ordered again.
        // With openOnFinish false, nothing happens at all.
        if (issue != null && !issue.removed && !issue.hidden) {
            if (openOnFinish) {
                openIssue(activity, info.cid, info.issueDate);
            }

            return;
        }

        NewspaperOpenController.OpenOptions options = new NewspaperOpenController.OpenOptions(info);
        options.openOnFinish = openOnFinish;
        options.skipDownload = skipDownload;
        openWithOptions(activity, options, null);
    }

    /**
     * A null info, or an issue that is missing or unavailable, ends the call with nothing shown
     * and onStarted never run.
     */
    public static void openMyLibraryItem(Activity activity, final NewspaperInfo info, final Runnable onStarted) {
        if (info == null) {
            return;
        }

        Issue issue = AppContainer.getInstance().getDeviceInfo().findIssue(info.cid, info.issueDate);

        if (issue != null && issue.isAvailable()) {
            // An unowned, unlocked issue while mobile data can be used is the case openOrDownload
            // sends to confirmation instead, so it is dropped here.
            if (!issue.isOwned() && NetworkUtils.canUseMobileData() && !issue.trialLocked) {
                return;
            }

            OpenArticleAction action = new OpenArticleAction(issue, info, activity, onStarted);
            Dialogs.show(activity, null, issue, action);
        }
    }

    /** Opens the issue of info once the user confirmed it, without the mobile-data check. */
    public static void open(BaseActivity activity, NewspaperInfo info, Runnable onStarted) {
        Issue issue = AppContainer.getInstance().getDeviceInfo().findIssue(info.cid, info.issueDate);
        if (issue != null && issue.isAvailable()) Dialogs.show(activity, null, issue, new OpenArticleAction(issue, info, activity, onStarted));
    }

    public static void openDocument(BaseActivity activity, Document document) {
        Issue issue = getDocumentItem(document);
        // The document is always opened in full rather than as a preview.
        issue.setPreview(false);

        Intent intent = AppContainer.getInstance().getDownloadManager().createIntent(issue);
        activity.startActivity(intent);
    }

    public static void openIssue(BaseActivity activity, String newspaperCid, Date issueDate) {
        Issue item = AppContainer.getInstance().getDeviceInfo().findIssue(newspaperCid, issueDate);

        if (item == null || item.removed || item.hidden) {
            return;
        }

        // Only cid and date are set, so no article id or page number reaches the reader.
        NewspaperInfo info = new NewspaperInfo();
        info.cid = newspaperCid;
        info.issueDate = issueDate;

        openOrDownload(activity, info, item, null);
    }

    /** Opens the issue of the options (ordered and downloaded first when it is not on the device); finishCurrent closes the calling screen once it starts, openInPlace without a transition. */
    public static void open(BaseActivity activity, NewspaperOpenController.OpenOptions options, Runnable onStarted) {
        options.openOnFinish = true;
        // With finishCurrent, onStarted runs before the calling activity finishes, and openInPlace
        // then removes the transition by passing 0, 0.
        openWithOptions(activity, options, !options.finishCurrent ? onStarted : () -> {
            if (onStarted != null) onStarted.run();
            activity.finish();
            if (options.openInPlace) activity.overridePendingTransition(0, 0);
        });
    }

    /** Drops the opens still waiting for their edition (the reader closed). */
    public static void release() {
        // release and dispose make the same call on the shared disposables, which affects the
        // loads started by every caller.
        disposables.d();
    }

    public static void openWithOptions(BaseActivity activity, NewspaperOpenController.OpenOptions options, Runnable onStarted) {
        NewspaperInfo info = options.info;
        Issue issue = AppContainer.getInstance().getDeviceInfo().findIssue(info.cid, info.issueDate);

        if (issue != null && !issue.removed && !issue.hidden) {
            openOrDownload(activity, info, issue, onStarted);
        } else {
            // Not in the library yet: load the edition first, then continue on the main thread
            bn.b_2 disposable = AppContainer.getInstance().getEditionCache().loadEdition(info.cid)
                    .u(an.a_2.a())
                    .C(new IssueResultConsumer(info, activity, options, onStarted, 1));
            // The load is kept in the static disposables so that release can drop it before
            // IssueResultConsumer runs.
            disposables.b(disposable);
        }
    }

    public static void openOrDownload(BaseActivity activity, NewspaperInfo info, Issue issue, Runnable onStarted) {
        // A null or finishing activity skips confirmation, since there is nothing left to ask on.
        if (issue.isOwned() || activity == null || activity.isFinishing() || !NetworkUtils.canUseMobileData() || issue.trialLocked) {
            openMyLibraryItem(activity, info, onStarted);
        } else {
            activity.confirmThen(new DispatchRunnable(activity, info, onStarted, 1), issue);
        }
    }

    public static Issue getDocumentItem(Document document) {
        // Document issues are keyed by their id with a prefix; for example, document id 42 gives
        // "doc_id_42".
        Issue item = AppContainer.getInstance().getDeviceInfo().findIssueById("doc_id_" + document.getId());

        if (item == null || item.removed || item.hidden) {
            // A removed or hidden entry is replaced by a new DocumentIssue. Its category is set
            // before its hash is computed, and it is saved so the next lookup finds it.
            item = new DocumentIssue(document);
            item.category = Newspaper.Category.Document;
            item.hash = HashCalculator.computeHash(item);
            AppContainer.getInstance().getDeviceInfo().saveIssue(item);
        }

        return item;
    }

    public static void dispose() {
        disposables.d();
    }
}
