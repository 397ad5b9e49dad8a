/*
 * Opening runs in two phases: options are collected in this controller's fields, then startOpen
 * writes them onto the shared issueLoader and calls load(). The fields are set by download() or
 * applyOptions(). openWithPurchase is a separate path that subscribes to CatalogLoader for an
 * unowned issue and keeps the callback and request for the handlers it creates. progressDialog,
 * subscription and disposables are shared by these paths. release() tears all three down together
 * with the loader's running request and its completion router.
 */
package app.newspaper.open;

import android.app.ProgressDialog;

import com.android.billingclient.api.Purchase;
import com.evsanor.chinapress.android.R;
import com.evsanor.pressreader.android.core.GetIssuesResponse;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.IssueDateInfo;
import com.evsanor.pressreader.android.mylibrary.NewspaperInfo;

import app.account.ConnectionCallback;
import account.DialogFactory;
import articles.ControllerConsumer;
import bb.BaseActivity;
import base.ResultHandler;
import billing.PurchaseInfo;
import app.callbacks2.CallbackRouter;
import app.library.Issue;
import library.Library;
import listeners.CancelListener;
import app.navigation.ActivityFinder;
import app.di4.AppContainer;
import com.evsanor.pressreader.android.core.catalog.Newspaper;
import state.AppState;
import sync.CatalogLoader;

import java.util.Date;

/**
 * Configures the issue loader for a newspaper and starts it, showing progress dialogs while
 * the app is still loading or a purchase is being processed.
 */
public class NewspaperOpenController {
    /**
     * Set together with request by openWithPurchase while an unowned issue waits on the catalog.
     */
    public ConnectionCallback.Listener resultCallback;
    public ConnectionCallback.Request request;
    /**
     * Shared by startOpen and openWithPurchase, so a new dialog replaces the reference to the
     * earlier one.
     */
    public ProgressDialog progressDialog;
    /**
     * Points at issueLoader once startOpen has run; the callbacks and completion router are
     * attached through it.
     */
    public ConnectionCallback issueLoader2;
    /**
     * The catalog subscription started by openWithPurchase; release() cancels it.
     */
    public pn.c_2 subscription;
    /**
     * newspaperId through showDialog hold the pending options. They must be set before startOpen,
     * which copies them onto issueLoader.
     */
    public String newspaperId;
    public Date issueDate;
    /**
     * When non-null, startOpen turns this into a PurchaseInfo on the loader.
     */
    public Purchase purchase;
    public Service service;
    public boolean skipDownload;
    public boolean openOnFinish;
    public boolean showPurchase;
    public boolean ignoreSubscription;
    public boolean openIfOwned;
    public boolean forceRefresh;
    public boolean showDialog;
    public boolean autoOpen;
    public NewspaperInfo info;
    public ConnectionCallback.Listener fallbackCallback;
    /**
     * Run by onIssueOpened after the opening dialog is dismissed, when set.
     */
    public Runnable onOpened;
    /**
     * Holds the readiness wait started by startOpen, so release() can clear it.
     */
    public bn.a_2 disposables = new bn.a_2();
    public final BaseActivity activity;
    public final ConnectionCallback issueLoader;
    public final ActivityFinder navigator;
    public final lm.a_2<DialogFactory> dialogFactory;
    public final lm.a_2<Library> libraryProvider;

    public NewspaperOpenController(BaseActivity activity, ConnectionCallback issueLoader, ActivityFinder navigator, lm.a_2<DialogFactory> dialogFactory, lm.a_2<Library> libraryProvider) {
        this.activity = activity;
        this.issueLoader = issueLoader;
        this.navigator = navigator;
        this.dialogFactory = dialogFactory;
        this.libraryProvider = libraryProvider;
    }

    /** A controller with the app container's loader, navigator, dialogs and library. */
    public NewspaperOpenController(BaseActivity activity) {
        // The library provider is a method reference, so each get() asks the container for its
        // device info again.
        this(activity, AppContainer.getInstance().createActivityHelper(activity), AppContainer.getInstance().getNavigationController(),
                AppContainer.getInstance().dialogFactory, AppContainer.getInstance()::getDeviceInfo);
    }

    /** An issue this controller opened is on screen; its opening dialog goes away. */
    public void onIssueOpened() {
        dismissProgress();
        if (onOpened != null) onOpened.run();
    }

    /** Opens a downloaded issue of the library in the reader. */
    public void openDownloadedIssue(String title, String cid, Date date, Service service) {
        // The reader only opens if the device holds the issue, but the opening dialog is dismissed
        // and onOpened runs either way.
        NewspaperOpenHelper.openIssue(activity, cid, date);
        onIssueOpened();
    }

    /**
     * Orders the newspaper's issue of date on service and downloads it; option 1 opens it once
     * ready, purchase offers the store when it has no access, force asks the server again.
     */
    public void download(Newspaper newspaper, Date date, Service service, int option, boolean purchase, boolean withSupplements, boolean force) {
        newspaperId = newspaper.cid;
        issueDate = date;
        this.service = service;
        // A download always resets skipDownload, so a skip set earlier by applyOptions does not
        // carry over.
        skipDownload = false;
        // Any option other than 1 leaves the issue closed after download; for example, option 0
        // gives openOnFinish false.
        openOnFinish = option == 1;
        showPurchase = purchase;
        forceRefresh = force;
        // withSupplements goes straight onto the loader's state rather than through startOpen.
        issueLoader.state.withSupplements = withSupplements;
        startOpen();
    }

    public void openSignInPage() {
        navigator.openSignIn(activity);
    }

    /** Drops the waits, the loader's running request and their dialogs (the screen went away). */
    public void release() {
        dismissProgress();
        disposables.clear();
        if (subscription != null) {
            subscription.cancel();
        }
        // The completion router is cleared before cancel(true), so the loader has no route back to
        // this controller once the request is cancelled.
        issueLoader.completionRouter = null;
        issueLoader.cancel(true);
    }

    /**
     * Copies every option except openInPlace and finishCurrent, and leaves newspaperId, issueDate
     * and service untouched. It returns this so a call to startOpen can follow.
     */
    public final NewspaperOpenController applyOptions(OpenOptions options) {
        this.info = options.info;
        this.openOnFinish = options.openOnFinish;
        this.showPurchase = options.showPurchase;
        this.skipDownload = options.skipDownload;
        this.ignoreSubscription = options.ignoreSubscription;
        this.autoOpen = options.autoOpen;
        this.openIfOwned = options.openIfOwned;
        this.forceRefresh = options.forceRefresh;
        this.showDialog = options.showDialog;
        return this;
    }

    public final void dismissProgress() {
        // Only a showing dialog is dismissed. A Throwable from dismiss is caught and passed to
        // dt.a_2.a instead of propagating.
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (Throwable e) {
                dt.a_2.a(e);
            }
        }
    }

    public final void startOpen() {
        // While the app is loading, the loader is not touched: the options stay in the fields, and
        // the method returns after scheduling the wait.
        if (AppState.loading) {
            progressDialog = dialogFactory.get().createProgressDialog(activity, activity.getText(R.string.dlg_opening), true, null);
            progressDialog.show();

            // Wait on a background thread until loading is done, then continue on the main thread
            zm.b_2 waitForReady = new hn.g_2(WaitForReadyTask.INSTANCE)
                    .x(vn.a_2.b)
                    .q(an.a_2.a());
            // The observer goes into disposables so release() can drop the wait before it
            // continues.
            gn.f_2 observer = new gn.f_2(new ControllerConsumer(this, 1));
            waitForReady.a(observer);
            disposables.b(observer);

            return;
        }

        // Closes the dialog left from the loading wait, or from an earlier open, before the loader
        // starts.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        issueLoader2 = issueLoader;
        // The loader's request object is reused, so every open overwrites the values written by
        // the previous one.
        ConnectionCallback.Request loaderRequest = issueLoader.request;
        loaderRequest.newspaperId = newspaperId;
        loaderRequest.issueDate = new IssueDateInfo(issueDate);
        loaderRequest.service = service;
        loaderRequest.skipDownload = skipDownload;
        issueLoader.openOnFinish = openOnFinish;
        issueLoader.showPurchase = showPurchase;
        issueLoader.info = info;
        // autoOpen belongs to the request, while the other flags sit on the loader itself.
        loaderRequest.autoOpen = autoOpen;
        issueLoader.ignoreSubscription = ignoreSubscription;
        issueLoader.openIfOwned = openIfOwned;
        issueLoader.forceRefresh = forceRefresh;
        issueLoader.showDialog = showDialog;
        // With no purchase, the loader's purchase field is left as it was.
        if (purchase != null) {
            issueLoader.purchase = new PurchaseInfo((String) purchase.c().get(0), purchase.a());
        }

        // The callbacks and completion router are attached before load(), so any result load()
        // delivers has a receiver.
        issueLoader2.issuesCallback = new ConnectionCallback.IssuesCallback() {
            @Override
            public void onSuccess(GetIssuesResponse response) {
                navigator.showIssues(activity, response);
            }

            @Override
            public void onError(GetIssuesResponse response) {
                navigator.showIssueList(ActivityFinder.findRouterFragment(activity), response, false);
            }
        };

        issueLoader2.completionRouter = new CallbackRouter(this, 9);
        issueLoader2.load();
    }

    public final void openWithPurchase(BaseActivity activity, ConnectionCallback.Listener callback, boolean finishOnSuccess, boolean showLoader, ConnectionCallback.Request request) {
        // The library is only checked when showLoader and finishOnSuccess both hold; otherwise the
        // callback hears finishOnSuccess at once.
        if (showLoader && finishOnSuccess) {
            Library library = libraryProvider.get();
            IssueDateInfo requestDate = request.issueDate;
            // A request without an issue date looks the issue up with a null date.
            Issue item = library.findIssue(request.newspaperId, requestDate != null ? requestDate.date : null);

            // An owned issue, or one the library does not hold, falls through to the immediate
            // callback.
            if (item != null && !item.isOwned()) {
                // An issue that is already downloading gets no dialog, but the catalog
                // subscription still starts.
                if (!item.isDownloading()) {
                    progressDialog = dialogFactory.get().createCancelableDialog(activity, activity.getText(R.string.dlg_processing), new CancelListener(this, 1));
                    progressDialog.show();
                }

                // Results go to ResultHandler(this, 20). Errors go to OpenErrorConsumer, which
                // dismisses the dialog and reports finishOnSuccess to the callback.
                subscription = (pn.c_2) CatalogLoader.instance()
                        .j(an.a_2.a())
                        .l(new ResultHandler(this, 20), new OpenErrorConsumer(this, callback, activity, finishOnSuccess));

                resultCallback = callback;
                this.request = request;
                return;
            }
        }

        if (callback != null) {
            callback.onFinished(finishOnSuccess);
        }
    }

    /**
     * All flags start false, and info names the issue to open. applyOptions copies neither
     * openInPlace nor finishCurrent; NewspaperOpenHelper.open reads them.
     */
    public static final class OpenOptions {
        public boolean openOnFinish = false;
        public boolean showPurchase = false;
        public boolean skipDownload = false;
        public boolean ignoreSubscription = false;
        public boolean openIfOwned = false;
        public boolean forceRefresh = false;
        public boolean autoOpen = false;
        public boolean showDialog = false;
        public boolean openInPlace;
        public boolean finishCurrent;
        public NewspaperInfo info;

        public OpenOptions(NewspaperInfo info) {
            this.info = info;
        }
    }
}
