package app.account;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import app.billing.Subscription;
import app.books.ServiceBookCache;
import app.config.AppConfiguration;
import app.feed.IssueInfoRequest;
import app.feed.SubscriptionStatus;
import app.navigation.ActivityFinder;

import cache.EditionCache;

import com.evsanor.chinapress.android.R;
import com.evsanor.pressreader.android.core.GetIssuesResponse;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.IssueDateInfo;
import com.evsanor.pressreader.android.core.catalog.Newspaper;
import com.evsanor.pressreader.android.iap.IapProduct;
import com.evsanor.pressreader.android.mylibrary.NewspaperInfo;

import billing.PurchaseInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Orders one issue for an activity. load() asks the service about the issue ("get-issues"); a
 * readable issue goes on to the account check, one without access hands the response to the
 * issues callback. The account check (AccountFunction, AccountStatusConsumer) ends in finish(),
 * a confirmation (proceed) or a dialog. finish(success) ends the order and tells the completion
 * listener. inProgress is true from load() until the order ends.
 */
public class ConnectionCallback {
    public final Activity activity;
    public final EditionCache newspapers;
    public final AppConfiguration config;
    public final ActivityFinder activityFinder;
    public final ServiceBookCache bookCache;
    public final Request request = new Request();
    public final State state = new State();
    public final CompositeDisposable disposables = new CompositeDisposable();
    public boolean inProgress;
    public boolean openOnFinish;
    public boolean showPurchase;
    public boolean ignoreSubscription;
    public boolean openIfOwned;
    public boolean forceRefresh;
    public boolean showDialog;
    public NewspaperInfo info;
    public PurchaseInfo purchase;
    /** The issue that get-issues answered on, until the order ends. */
    public app.library.Issue issue;
    public IssuesCallback issuesCallback;
    public Listener completionRouter;
    public ResultListener resultListener;
    public Handler router;
    public ProgressDialog progress;
    /** The profile whose account the order waits for; its service event is posted once that account is current. */
    public Selection pendingRequest;
    public final SubscriptionHolder subscriptionHolder = new SubscriptionHolder();

    public ConnectionCallback(Activity activity, EditionCache newspapers, Object hotspotManager, AppConfiguration config, Object deviceInfo,
            ActivityFinder activityFinder, Object accountInfo, Object analytics, Object profileStore, Object booksRepository, ServiceBookCache bookCache) {
        this.activity = activity;
        this.newspapers = newspapers;
        this.config = config;
        this.activityFinder = activityFinder;
        this.bookCache = bookCache;
    }

    /** Starts the order of request's issue; ignored while one is in progress. */
    public void load() {
        if (inProgress) {
            return;
        }
        inProgress = true;
        state.service = request.service;
        state.issueId = request.newspaperId;
        if (showDialog && !activity.isFinishing()) {
            progress = new SafeProgressDialog(activity);
            progress.setMessage(activity.getText(R.string.dlg_opening));
            progress.setOnCancelListener(new SimpleCancelListener(this, 0));
            progress.show();
        }
        disposables.add(Single.fromCallable(this::requestIssues).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new IssuesConsumer(this, 0), error -> applyIssues(null, error)));
    }

    /** The service's answer on request's issue: hasIssues means issues to buy, not to read. */
    public GetIssuesResponse requestIssues() throws Exception {
        GetIssuesResponse response = new GetIssuesResponse();
        response.cid = request.newspaperId;
        response.service = request.service;
        IssueInfoRequest command = new IssueInfoRequest("get-issues", false);
        StringBuilder body = new StringBuilder("<CID>").append(request.newspaperId).append("</CID>");
        if (request.issueDate != null && request.issueDate.date != null) {
            body.append("<issueDate>").append(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(request.issueDate.date)).append("</issueDate>");
        }
        command.body = body.toString();
        command.root.getChild("issue").setStartElementListener(attrs -> {
            try {
                response.issueDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(attrs.getValue("date"));
            } catch (java.text.ParseException ignored) {
            }
            response.hasIssues = !"1".equals(attrs.getValue("has-access"));
            // The issue as the library keeps it: its id, title and pages, and where its file is fetched from.
            Newspaper paper = app.di4.AppContainer.getInstance().getCatalog().findNewspaper(null, request.newspaperId);
            app.library.Issue ordered = new app.library.Issue();
            ordered.info = new app.article.Issue(String.format(Locale.US, "%s%s%s%02d%s", request.newspaperId, attrs.getValue("date").replace("-", ""), "000000", 0, "001001"),
                    paper != null ? paper.title : request.newspaperId);
            ordered.info.pageCount = Integer.parseInt(attrs.getValue("pages"));
            ordered.newspaper = paper;
            ordered.radioSupported = paper != null && paper.isRadioSupported();
            ordered.serviceName = request.service != null ? request.service.name : null;
            ordered.owned = !response.hasIssues;
            ordered.downloadInfo = IssueInfoRequest.serverUrl() + "?file=" + ordered.getIssueId();
            issue = ordered;
        });
        // The store products that sell the issue, with the trial the server offers on them.
        command.root.getChild("products").getChild("product").setStartElementListener(attrs -> {
            response.iapProducts.add(new IapProduct(attrs.getValue("bundle-id"), attrs.getValue("product-id"), attrs.getValue("title"), false,
                    attrs.getValue("price"), attrs.getValue("description"), attrs.getValue("type")));
            response.trialDays = Math.max(response.trialDays, app.util.DateFormats.parseInt(attrs.getValue("trial-days"), 0));
        });
        command.execute(request.service, null);
        Newspaper title = newspapers != null ? newspapers.find(null, request.newspaperId) : null;
        response.title = title != null ? title.title : null;
        return response;
    }

    /**
     * A failed request offers retry or cancel. Issues without access end the order and go to the
     * issues callback (its error branch when no purchase should be shown); a readable issue goes
     * on to the account check, which ignoreSubscription skips.
     */
    public void applyIssues(GetIssuesResponse response, Throwable error) {
        dismissProgress();
        if (error != null) {
            if (!activity.isFinishing()) {
                BooleanFlag<Boolean> canceled = new BooleanFlag<>(false);
                // The server's own answer (a ResponseException) shows its message; any other failure the contacting-server text.
                new AlertDialog.Builder(activity).setTitle(R.string.error_dialog_title).setMessage(error instanceof com.evsanor.pressreader.android.core.net.exception.ResponseException
                                ? error.getMessage() : activity.getText(R.string.error_contacting_server))
                        .setPositiveButton(R.string.btn_retry, new ActionDialogClickListener(this, canceled, 0))
                        .setNegativeButton(R.string.btn_cancel, new GuardedDialogClickListener(this, canceled, 0))
                        .setOnCancelListener(new ChainedCancelListener(this, canceled, 0)).show();
            }
            return;
        }
        if (response.hasIssues) {
            finish(false);
            if (issuesCallback != null) {
                if (showPurchase) {
                    issuesCallback.onSuccess(response);
                } else {
                    issuesCallback.onError(response);
                }
            }
            return;
        }
        if (ignoreSubscription || state.service == null) {
            finish();
            return;
        }
        disposables.add(SubscriptionStatus.fetchStatusAsync(state.service).flatMap(new AccountFunction(this, 0))
                .map(s -> state.service.restricted).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AccountStatusConsumer(this, 0), e -> applyIssues(null, (Throwable) e)));
    }

    /** The account allows reading: the order succeeds. */
    public void finish() {
        finish(true);
    }

    /** The user confirmed reading on a trial. */
    public void proceed() {
        finish(true);
    }

    public void finish(boolean success) {
        inProgress = false;
        disposables.clear();
        dismissProgress();
        // A readable issue is downloaded (unless the request skips it) and kept in the library before the order ends.
        if (success && issue != null) {
            app.library.Issue ordered = issue;
            issue = null;
            if (!request.skipDownload && !ordered.isDownloaded()) {
                disposables.add(io.reactivex.rxjava3.core.Completable.fromAction(ordered::onDownloadStarted).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
                            issue = ordered;
                            finish(ordered.isDownloaded());
                        }, error -> finish(false)));
                return;
            }
            app.di4.AppContainer.getInstance().getDeviceInfo().saveIssue(ordered);
        }
        if (completionRouter != null) {
            completionRouter.onFinished(success);
        }
        app.bus.EventBus.INSTANCE.post(new Result());
    }

    /** Posted on the bus when an order ended, so screens read the account state again. */
    public static final class Result {
    }

    public void retry() {
        load();
    }

    /** stopRequest also stops the request still running (its progress was cancelled). */
    public void cancel(boolean stopRequest) {
        if (stopRequest) {
            disposables.clear();
        }
        inProgress = false;
        finish(false);
    }

    public void onConnectionResult(boolean connected) {
        inProgress = false;
        if (connected) {
            retry();
        } else {
            finish(false);
        }
    }

    /** A selection of the current issue orders it again, from the server when refresh is set. */
    public void applyStateChange(boolean refresh) {
        forceRefresh = refresh;
        request.service = state.service;
        retry();
    }

    public void openBillingUrl(String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        finish(false);
    }

    void dismissProgress() {
        if (progress != null) {
            progress.dismiss();
            progress = null;
        }
    }

    /** The newspaper's issue on service (null when the newspaper has several) becomes the state's. */
    public static void select(Newspaper newspaper, Service service, ArrayList<Service> candidates, State state) {
        state.issueId = newspaper.cid;
        state.service = service;
        if (service == null) {
            candidates.addAll(newspaper.getServices());
        }
    }

    public static final class Request {
        public String newspaperId;
        public IssueDateInfo issueDate;
        public Service service;
        public boolean skipDownload;
        public boolean autoOpen;
        public String cid;
        public UserAccount userAccount;
        public boolean favorite;
    }

    public static final class State {
        public Service service;
        public UserAccount account;
        public SubscriptionStatus.ExternalAccount externalAccount;
        public String issueId;
        public IssueDateInfo issueDate;
        public boolean withSupplements;

        /** The order screen's names: the title's cid (the issue id) and the picked date. */
        public String getCid() {
            return issueId;
        }

        public void setCid(String cid) {
            issueId = cid;
        }

        public IssueDateInfo getSelectedDate() {
            return issueDate;
        }

        public void setSelectedDate(IssueDateInfo date) {
            issueDate = date;
        }
    }

    /** The in-app store subscription, as the billing flow last set it. */
    public static final class SubscriptionHolder {
        public Subscription subscription = new Subscription();
    }

    public static final class Selection {
        public final Service service;
        public final String id;

        public Selection(Service service, String id) {
            this.service = service;
            this.id = id;
        }
    }

    public interface Listener {
        void onFinished(boolean success);
    }

    public interface IssuesCallback {
        void onSuccess(GetIssuesResponse response);

        void onError(GetIssuesResponse response);
    }

    public interface ResultListener {
        void onResult(GetIssuesResponse response);
    }

    /** The view that follows the order's service (an article view, through a CallbackRouter). */
    public interface Handler {
    }

    /** Drops the order's pending requests; the order ends without telling its listener. */
    public void release() {
        disposables.clear();
        inProgress = false;
    }

    /** Set by the caller before start: the order's options, what runs on success or cancel, and who hears the end. */
    public final Options options = new Options();
    public Runnable onSuccess;
    public Runnable onCancel;
    public Listener onComplete;
    public boolean showProgress;

    public static final class Options {
        public boolean fromArticle;
    }

    /** Orders newspaper cid on service. */
    public void init(String cid, Service service) {
        request.newspaperId = cid;
        request.cid = cid;
        request.service = service;
    }

    public void start() {
        showDialog = showProgress;
        showPurchase = true;
        completionRouter = success -> {
            Runnable next = success ? onSuccess : onCancel;
            if (next != null) {
                next.run();
            }
            if (onComplete != null) {
                onComplete.onFinished(success);
            }
        };
        load();
    }

    public void dispose() {
        release();
        dismissProgress();
    }

    /** An order's outcome as the order screen holds it: the service, the title and the issue ordered. */
    public static final class OrderResult {
        public final Service service;
        public final String cid;
        public final IssueDateInfo issue;

        public OrderResult(Service service, String cid, IssueDateInfo issue) {
            this.service = service;
            this.cid = cid;
            this.issue = issue;
        }
    }

    public final common.UserNotification dialogs = new common.UserNotification();
    public final ServiceUpdater serviceUpdater = new ServiceUpdater();

    /** After an external sign-in: the order moves to the borrowing service, whose books load again. */
    public final class ServiceUpdater {
        public void update(String cid, Service service) {
            state.issueId = cid;
            state.service = service;
            if (bookCache != null) bookCache.fetchServiceBooks(service);
        }
    }
}
