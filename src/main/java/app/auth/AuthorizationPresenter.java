/*
 * Checks whether this device may use a service and reports the outcome. checkAuthorization finds
 * the service by serviceUrl or takes the current one. With a service it goes through the storage
 * prompt to dismissCheck; without one it starts a request or shows a connection error. Each
 * request method shows progress, starts its chain and keeps the observer in pendingRequest so
 * cancelRequest can dispose it. Failures reach handleDeviceAuthError or onAuthorizationError,
 * which pick a message by error type and status code and open dialogs whose listeners call back
 * into this presenter.
 */
package app.auth;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;


import com.evsanor.chinapress.android.R;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.auth.AuthorizationException;
import com.evsanor.pressreader.android.core.net.exception.DeviceLimitException;
import com.evsanor.pressreader.android.core.net.exception.ResponseException;

import app.account.BaseController;
import app.account.BooleanFlag;
import app.account.ConnectionErrorDialog;
import app.account.DialogClickHandler;
import app.account.DismissListener;
import app.account.HomefeedLoader;
import app.account.NetworkUtils;
import app.account.ServiceHolder;
import app.account.SignInClickHandler;
import app.account.StorageUtils;
import app.callbacks.CancelAction;
import app.callbacks.DismissAction;
import app.callbacks.EventConsumer;
import app.callbacks.RetryAction;
import app.callbacks.SourceMapper;
import app.callbacks.SuccessConsumer;
import app.config.AppConfig;
import app.config.Settings;
import app.di4.AppContainer;
import app.di4.ScopedComponent;
import app.dialogs.AuthDismissListener;
import app.analytics2.ErrorConsumer;
import app.feed.IssueInfoRequest;
import app.feed.StatusCodes;
import app.login.LoginSubscriber;
import app.mappers.ServiceAuthMapper;
import app.observer.ManageDevicesListener;
import app.onboarding.ConsumerDispatcher;
import app.requests.ServiceRequest;
import app.retry.ActionHandler;
import app.navigation.ActivityFinder;
import ui.handlers.DialogClickListener;
import ui.handlers.RetryHandler;
import ui.handlers.ServiceResolver;

import java.io.IOException;
import java.util.Objects;

public class AuthorizationPresenter
extends BaseController {
    /**
     * Obtained from the application component in the constructor, like the next four fields;
     * ActionRunnable kind 0 calls saveAccount on it.
     */
    public PreferencesStore feedProvider;
    public ServiceHolder serviceManager;
    public AppConfig authRepository;
    public Settings deviceSettings;
    public ActivityFinder analyticsTracker;
    /**
     * Empty means checks use the current service and startAuthorization takes its first branch;
     * non-empty means the service is looked up by this URL.
     */
    public String serviceUrl;
    /**
     * Fixed at construction. When no service is found and isConnectedStateChanged returns false, a
     * silent presenter calls load on the state listener instead of opening the connection error
     * dialog.
     */
    public boolean silentMode;
    /**
     * The constructor sets it false. When true, both error handlers cancel the pending request
     * instead of opening dialogs, and checkStorageAndProceed skips the internal memory prompt.
     */
    public boolean userInitiated;
    /**
     * Set when a check starts and cleared by dismissCheck, handleDeviceAuthError and
     * onErrorDismissed; while it is set, checkAuthorization returns at once.
     */
    public boolean isChecking = false;
    public Service currentService = null;
    public AuthResultCallback resultCallback;
    public ProgressCallback progressCallback;
    /**
     * Observer of the latest request, replaced by each request method; cancelRequest disposes it
     * and sets it back to null.
     */
    public gn.g_2 pendingRequest;
    /** Run after a successful check; mHandler after a failed authorization. */
    public kotlin.jvm.functions.Function0<kotlin.Unit> callback;
    public kotlin.jvm.functions.Function0<kotlin.Unit> mHandler;
    public AuthListener listener = new AuthListener(this);

    /**
     * Collaborators come from AppContainer's component, so the container must be set up before a
     * presenter is created.
     */
    public AuthorizationPresenter(Context context, boolean silentMode) {
        super(context);
        this.silentMode = silentMode;
        this.userInitiated = false;
        ScopedComponent component = AppContainer.getInstance().component;
        this.feedProvider = component.preferencesStoreProvider.get();
        this.serviceManager = component.serviceHolderProvider.get();
        this.authRepository = component.appConfigProvider.get();
        this.deviceSettings = component.settingsProvider.get();
        this.analyticsTracker = component.trackingModule.provideActivityFinder();
    }

    /**
     * Clears isChecking and hides progress before choosing a message. IO errors get the connection
     * text. A ResponseException gets "code: text", using its own message or the device
     * authorization text when that message is empty: status 403 with message "Denied" gives "403:
     * Denied".
     */
    public static void handleDeviceAuthError(AuthorizationPresenter presenter, Throwable error) {
        presenter.isChecking = false;
        presenter.endProgress();
        dt.a_2.a_3 log = dt.a_2.a;
        log.o("DeviceAuthorization");
        log.d(error);
        boolean isIoError = error instanceof IOException;
        String message;
        if (isIoError) {
            message = presenter.context.getString(R.string.error_connection);
        } else if (error instanceof ResponseException) {
            String errorMessage = error.getMessage();
            String text = TextUtils.isEmpty(errorMessage) ? presenter.context.getString(R.string.error_device_authorization) : errorMessage;
            message = ((ResponseException) error).statusCode + ": " + text;
        } else if (error instanceof Exception) {
            message = presenter.context.getString(R.string.error_device_authorization);
        } else {
            message = "";
        }
        // A user-initiated check cancels the request. Otherwise an IO error opens the failure
        // dialog without the sign-in button and any other Exception opens it with sign-in. A
        // Throwable that is not an Exception gets an empty message and no dialog.
        if (presenter.userInitiated) {
            new AuthorizationException(message, error);
            presenter.cancelRequest();
        } else if (isIoError) {
            presenter.onAuthorizationFailed(false, message);
        } else if (error instanceof Exception) {
            presenter.onAuthorizationFailed(true, message);
        }
    }

    /**
     * Called by checkAuthorization after it sets isChecking when no service was found. With no
     * serviceUrl, a callable built from this presenter feeds AuthHandler and AuthErrorHandler.
     * With a URL, a ServiceRequest for it is mapped through SourceMapper and feeds EventConsumer
     * and LoginSubscriber.
     */
    public final void startAuthorization() {
        this.beginProgress();
        if (TextUtils.isEmpty(this.serviceUrl)) {
            com.appboy.j_2 callable = new com.appboy.j_2(this, 5);
            zm.u_2 single = new mn.n_2<>(callable).F(vn.a_2.c).u(an.a_2.a());
            AuthHandler authHandler = new AuthHandler(this, 1);
            AuthErrorHandler authErrorHandler = new AuthErrorHandler(this, 0);
            gn.g_2 observer = new gn.g_2<>(authHandler, authErrorHandler);
            single.c(observer);
            this.pendingRequest = observer;
        } else {
            String url = this.serviceUrl;
            ServiceRequest serviceRequest = new ServiceRequest(null, url, 2);
            zm.u_2 single = new mn.n_2<>(serviceRequest).F(vn.a_2.c);
            SourceMapper sourceMapper = new SourceMapper(this, 1);
            zm.u_2 mapped = new mn.q<>(single, sourceMapper).u(an.a_2.a());
            EventConsumer eventConsumer = new EventConsumer(this, 11);
            LoginSubscriber loginSubscriber = new LoginSubscriber(this, 6);
            gn.g_2 observer = new gn.g_2<>(eventConsumer, loginSubscriber);
            mapped.c(observer);
            this.pendingRequest = observer;
        }
    }

    public void submitActivation(String activationNumber, String clientNumber, String userName) {
        this.beginProgress();
        // The callable and both consumers receive the same activation number, client number and
        // user name, so result handling has the values the request was sent with.
        ActivationCallable callable = new ActivationCallable(this, activationNumber, clientNumber, userName);
        zm.u_2 single = new mn.n_2<>(callable).F(vn.a_2.c).u(an.a_2.a());
        ActivationResultConsumer onSuccess = new ActivationResultConsumer(this, activationNumber, clientNumber, userName, 0);
        ActivationErrorConsumer onError = new ActivationErrorConsumer(this, activationNumber, clientNumber, userName, 0);
        gn.g_2 observer = new gn.g_2<>(onSuccess, onError);
        single.c(observer);
        this.pendingRequest = observer;
    }

    public final void loginWithCredentials(String userName, String password, String activationCode, String serviceUrl) {
        this.beginProgress();
        Service service = this.serviceManager.getServiceByUrl(serviceUrl);
        // getServiceByUrl may find no service; LoginCallable gets whatever it returns together
        // with the URL itself.
        LoginCallable loginCallable = new LoginCallable(this, service, serviceUrl, userName, password, activationCode);
        mn.n_2 callableSingle = new mn.n_2<>(loginCallable);
        // ResultConsumer kind 0 ignores the value it receives and calls saveCredentials with this
        // presenter's serviceUrl and the URL used for this login.
        ResultConsumer errorConsumer = new ResultConsumer(this, serviceUrl, 0);
        zm.u_2 single = new mn.h_2<>(callableSingle, errorConsumer).F(vn.a_2.c).u(an.a_2.a());
        ConsumerDispatcher onSuccess = new ConsumerDispatcher(this, 9);
        // The error handler gets all four inputs, so the failed login's values stay available to
        // it.
        LoginErrorHandler onError = new LoginErrorHandler(this, userName, password, activationCode, serviceUrl);
        gn.g_2 observer = new gn.g_2<>(onSuccess, onError);
        single.c(observer);
        this.pendingRequest = observer;
    }

    public final void authorize(String userName, String password) {
        this.beginProgress();
        // The request itself, its mapping and AuthHandler all live in the chain from
        // createServiceObservable; this method only shows progress, starts the chain and keeps the
        // observer for cancelRequest.
        zm.u_2<Service> single = this.createServiceObservable(userName, password);
        SuccessConsumer onSuccess = SuccessConsumer.INSTANCE;
        ErrorConsumer onError = ErrorConsumer.IGNORE_ERROR;
        gn.g_2 observer = new gn.g_2<>(onSuccess, onError);
        single.c(observer);
        this.pendingRequest = observer;
    }

    public final zm.u_2<Service> createServiceObservable(String userName, String password) {
        // The current service is read once and the same instance goes to ServiceAuthCallable and
        // ServiceAuthMapper; the user name and password go to the callable and to ServiceResolver.
        Service service = this.serviceManager.getCurrentService();
        return zm.u_2.r(new ServiceAuthCallable(this, service, userName, password)).k(new ServiceAuthMapper(this, service, 3)).F(vn.a_2.c).u(an.a_2.a())
                .m(new AuthHandler(this, 0)).k(new ServiceResolver(this, userName, password, 1));
    }

    /**
     * Ends a check. resultCallback hears every outcome when set, but callback runs only when
     * authorized, so a failed check triggers no success action.
     */
    public final void dismissCheck(boolean authorized, Service service) {
        this.isChecking = false;
        AuthResultCallback resultCallback = this.resultCallback;
        if (resultCallback != null) {
            resultCallback.onResult(authorized, service);
        }
        if (authorized && callback != null) {
            callback.invoke();
        }
    }

    /** A login answered: an activated service ends the check authorized. */
    public final void notifyResult(boolean authorized, Service service) {
        dismissCheck(authorized, service);
    }

    /**
     * A second call finds pendingRequest null and does nothing.
     */
    public void cancelRequest() {
        gn.g_2 callbackObserver = this.pendingRequest;
        if (callbackObserver != null) {
            dn.b_2.dispose(callbackObserver);
            this.pendingRequest = null;
        }
    }

    public final void checkAuthorization() {
        // Guards against overlapping checks: a dialog or request from an earlier call is still
        // pending.
        if (this.isChecking) {
            return;
        }
        Service service = null;
        if (TextUtils.isEmpty(this.serviceUrl)) {
            service = this.serviceManager.getCurrentService();
        } else {
            ServiceHolder serviceHolder = this.serviceManager;
            String url = this.serviceUrl;
            // look up the registered service with this url
            if (!TextUtils.isEmpty(url)) {
                // The first registered service whose url equals serviceUrl wins; when none
                // matches, service stays null.
                for (Service candidate : serviceHolder.services.values()) {
                    if (Objects.equals(url, candidate.url)) {
                        service = candidate;
                        break;
                    }
                }
            }
        }
        // No service found. If isConnectedStateChanged returns false, a silent presenter hands off
        // to the state listener and any other presenter shows the connection error dialog. If it
        // returns true, startAuthorization runs.
        if (service == null) {
            if (!NetworkUtils.isConnectedStateChanged()) {
                if (this.silentMode) {
                    // stateListener must be a HomefeedLoader here, or the cast throws
                    // ClassCastException.
                    BaseController.Marker marker = this.stateListener;
                    if (marker != null) {
                        ((HomefeedLoader) marker).load();
                    }
                } else {
                    this.isChecking = true;
                    ConnectionErrorDialog connectionErrorDialog = new ConnectionErrorDialog(this.context);
                    connectionErrorDialog.closeCallback = new AuthListener(this);
                    connectionErrorDialog.actionCallback = new ActionHandler(this, 9);
                    connectionErrorDialog.tag = this.tag;
                    connectionErrorDialog.showErrorDialog();
                }
            } else {
                this.isChecking = true;
                this.startAuthorization();
            }
        } else {
            // Kept so that checkStorageAndProceed can pass it to dismissCheck.
            this.isChecking = true;
            this.currentService = service;
            this.checkStorageAndProceed(false);
        }
    }

    /**
     * Writes only while no service is registered. A failure to store is logged and not rethrown,
     * so the caller never sees it.
     */
    public final void saveCredentials(String serviceUrl, String requestedUrl) {
        if (this.serviceManager.getServiceList().isEmpty()) {
            try {
                this.feedProvider.putCredentials(serviceUrl, requestedUrl);
            }
            catch (Exception exception) {
                dt.a_2.a(exception);
            }
        }
    }

    /**
     * Returns the builder rather than a finished dialog, so the device limit case can add its
     * manage and cancel buttons first. The OK button uses DismissAction.
     */
    public final androidx.appcompat.app.b_2.a_2 buildErrorDialog(String message, int titleRes) {
        androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(this.context);
        builder.j(titleRes);
        builder.a.f = message;
        builder.h(this.context.getString(R.string.btn_ok), DismissAction.INSTANCE);
        return builder;
    }

    /**
     * Logs the current service's display name and the service count, then sends an unregister
     * request for the current service with requiresAuth turned off.
     */
    public final void sendUnregisterRequest(String activationNumber, String clientNumber, String userName) throws Exception {
        dt.a_2.a_3 log = dt.a_2.a;
        log.o("AuthorizationChecker");
        log.a(this.serviceManager.getCurrentService() != null ? this.serviceManager.getCurrentService().getDisplayName() : "Service is null.");
        String countMessage = "mServiceManager.getServicesCount() == " + this.serviceManager.services.size();
        log.o("AuthorizationChecker");
        log.a(countMessage);
        Service service = this.serviceManager.getCurrentService();
        IssueInfoRequest issueInfoRequest = new IssueInfoRequest("unregister", false);
        issueInfoRequest.requiresAuth = false;
        // A null userName falls back to the service's user name, or to its email when that user
        // name is null or empty.
        if (userName == null) {
            String serviceUserName = service.userName;
            if (serviceUserName != null && !serviceUserName.isEmpty()) {
                userName = service.userName;
            } else {
                userName = service.email;
            }
        }
        // Each value passes through escapeXml first: a user name "a&b" goes into the body as
        // "a&amp;b".
        issueInfoRequest.body = String.format("<service-name>%s</service-name><authentication><user-name>%s</user-name><activation-number>%s</activation-number><client-number>%s</client-number></authentication>",
                escapeXml(service.name), escapeXml(userName), escapeXml(activationNumber), escapeXml(clientNumber));
        issueInfoRequest.execute(service, null);
    }

    // Keeps user values from changing the structure of the XML body; null is still written as "null".
    private static String escapeXml(String value) {
        return value == null ? null : TextUtils.htmlEncode(value);
    }

    /**
     * Hides progress first. The internal memory prompt appears only when the check is not
     * user-initiated, external storage is inactive and internal storage was not accepted before;
     * in every other case the result goes straight to dismissCheck with currentService.
     */
    public final void checkStorageAndProceed(boolean authorized) {
        this.endProgress();
        if (!this.userInitiated && !StorageUtils.externalStorageActive && !this.deviceSettings.isInternalStorageAccepted()) {
            // ask before storing content in internal memory, showing the free space in MB
            String freeSpace = Long.toString(StorageUtils.getSpace(false, StorageUtils.getInternalDir(this.context)) / 1048576L);
            // Integer division drops the remainder: 524288000 free bytes divided by 1048576 gives
            // "500".
            String message = this.context.getString(R.string.dlg_confirm_use_internal_memory, freeSpace);
            BooleanFlag<Boolean> booleanFlag = new BooleanFlag<>(Boolean.FALSE);
            androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(this.context,
                    R.style.Theme_Pressreader_Info_Dialog_Alert);
            var params = builder.a;
            params.m = false;
            params.f = message;
            // Both listeners receive the same flag object and the authorized value, so either
            // answer can continue the check with the original result.
            builder.g(R.string.btn_yes, new StorageConfirmListener(this, booleanFlag, authorized));
            builder.d(R.string.btn_no, new StorageDeclineListener(this, booleanFlag, authorized));
            builder.l();
        } else {
            this.dismissCheck(authorized, this.currentService);
        }
    }

    /**
     * Logs, hides progress and runs mHandler before choosing a message. IO errors get the
     * connection text. For a ResponseException, 200 and 201 have their own texts and other codes
     * use the server message. Every other error uses the generic authorization text.
     */
    public final void onAuthorizationError(Throwable error, cn.a_2 retryAction) {
        dt.a_2.a_3 log = dt.a_2.a;
        log.o("Authorization");
        log.d(error);
        this.endProgress();
        if (mHandler != null) {
            mHandler.invoke();
        }
        boolean isIoError = error instanceof IOException;
        String message;
        if (isIoError) {
            message = this.context.getString(R.string.error_connection);
        } else if (error instanceof ResponseException) {
            ResponseException responseException = (ResponseException) error;
            int statusCode = responseException.statusCode;
            // Status 500 with message "Busy" shows "Busy" when 500 is not in StatusCodes.codes;
            // status 0, a listed code or an empty message gives the generic text.
            if (statusCode != 200) {
                if (statusCode != 201) {
                    message = responseException.getMessage();
                    if (!TextUtils.isEmpty(message)) {
                        // the server message is only shown for codes outside the known set
                        if (statusCode == 0 || StatusCodes.codes.contains(statusCode)) {
                            message = this.context.getString(R.string.error_user_authorization);
                        }
                    } else {
                        message = this.context.getString(R.string.error_user_authorization);
                    }
                } else {
                    message = this.context.getString(R.string.error_response_201);
                }
            } else {
                message = this.context.getString(R.string.error_response_200);
            }
        } else {
            message = this.context.getString(R.string.error_user_authorization);
        }
        // A user-initiated check cancels the request instead of opening any dialog.
        if (this.userInitiated) {
            new AuthorizationException(message, error);
            this.cancelRequest();
        } else if (isIoError) {
            androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(this.context);
            var params = builder.a;
            params.f = message;
            params.m = false;
            // The caller's retryAction goes to the retry button's listener, so each call site
            // decides what a retry repeats.
            builder.h(this.context.getString(R.string.btn_retry), new RetryAction(retryAction, 5));
            builder.e(this.context.getString(R.string.btn_cancel), new CancelClickListener(this, 0));
            builder.l();
        } else if (error instanceof ResponseException) {
            ResponseException responseException = (ResponseException) error;
            int statusCode = responseException.statusCode;
            if (statusCode != 200) {
                if (statusCode != 201) {
                    androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(this.context);
                    var params = builder.a;
                    params.f = message;
                    params.m = false;
                    builder.h(this.context.getString(R.string.btn_retry), RetryHandler.INSTANCE);
                    builder.e(this.context.getString(R.string.btn_cancel), new CancelAction(this, 3));
                    builder.l();
                } else if (responseException instanceof DeviceLimitException) {
                    Bundle deviceData = ((DeviceLimitException) responseException).deviceData;
                    androidx.appcompat.app.b_2.a_2 builder = this.buildErrorDialog(message, R.string.error_access_not_available);
                    builder.g(R.string.manage_devices, new ManageDevicesListener(this, deviceData, 1));
                    builder.d(R.string.btn_cancel, new DialogCancelListener(this, 1));
                    DeviceLimitCancelListener cancelListener = new DeviceLimitCancelListener(this, 0);
                    builder.a.n = cancelListener;
                    builder.l();
                }
            } else {
                this.showErrorMessage(message);
            }
        } else {
            // Errors that are neither IO nor response errors are also sent to the log's error call
            // before the generic retry dialog appears.
            dt.a_2.a(error);
            androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(this.context);
            String defaultMessage = this.context.getString(R.string.error_user_authorization);
            var params = builder.a;
            params.f = defaultMessage;
            params.m = false;
            builder.h(this.context.getString(R.string.btn_retry), DismissListener.DISMISS_ONE);
            builder.e(this.context.getString(R.string.btn_cancel), new DialogCancelListener(this, 0));
            builder.l();
        }
    }

    /** Retry after a device authorization error: the check runs again. */
    public final void onErrorDismissed() {
        this.isChecking = false;
        this.checkAuthorization();
    }

    /**
     * Does nothing when progressCallback is unset, so a presenter can run without a progress UI.
     */
    public final void endProgress() {
        ProgressCallback progressCallback = this.progressCallback;
        if (progressCallback != null) {
            progressCallback.hideProgress();
        }
    }

    /**
     * Opens the device authorization failure dialog with retry and cancel. The third button is
     * sign-in when offerSignIn is true, with the sign-in hint, a newline and then message as the
     * text; otherwise it is feedback with message alone. All listeners share one flag.
     */
    public final void onAuthorizationFailed(boolean offerSignIn, String message) {
        BooleanFlag<Boolean> booleanFlag = new BooleanFlag<>(Boolean.FALSE);
        try {
            androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(this.context);
            builder.j(R.string.error_device_authorization);
            AuthDismissListener authDismissListener = new AuthDismissListener(this, booleanFlag, 1);
            builder.a.n = authDismissListener;
            builder.h(this.context.getString(R.string.btn_retry), new DialogClickListener(this, booleanFlag, 3));
            builder.e(this.context.getString(R.string.btn_cancel), new RetryCancelListener(this, booleanFlag, 0));
            if (offerSignIn) {
                builder.f(R.string.sing_in, new SignInClickHandler(this, booleanFlag, 2));
                String text = this.context.getString(R.string.error_device_authorization_signin) + "\n" + message;
                builder.a.f = text;
            } else {
                builder.f(R.string.pref_feedback, new DialogClickHandler(this, booleanFlag, 2));
                builder.a.f = message;
            }
            builder.l();
        }
        catch (Exception exception) {
            dt.a_2.a(exception);
        }
    }

    /**
     * Does nothing when progressCallback is unset; every request method calls it before starting
     * its chain.
     */
    public final void beginProgress() {
        ProgressCallback progressCallback = this.progressCallback;
        if (progressCallback != null) {
            progressCallback.showProgress();
        }
    }

    /**
     * Uses the generic error title and the single OK button from buildErrorDialog.
     */
    public final void showErrorMessage(String message) {
        this.buildErrorDialog(message, R.string.error_dialog_title).l();
    }

    /**
     * The prompt's buttons invoke positiveAction and negativeAction without a null check, so both
     * must be set before show opens the prompt; onCancelled checks dismissAction for null.
     */
    public kotlin.jvm.functions.Function0<kotlin.Unit> positiveAction;
    public kotlin.jvm.functions.Function0<kotlin.Unit> negativeAction;
    public kotlin.jvm.functions.Function0<kotlin.Unit> dismissAction;
    public String message;
    /** The prompt on screen, so that asking again while it shows adds no second one. */
    private android.app.Dialog prompt;

    /**
     * Asks the user to sign in: sign-in runs positiveAction, cancel negativeAction, backing out
     * onCancelled. A silent presenter asks only while the configuration requires authorization and
     * no service is signed in; otherwise it checks the device. While the prompt shows, asking again
     * adds none.
     */
    public void show() {
        // Sign-in is required only when the configuration's requireAuthorization is true and
        // deviceSettings reports no signed-in user.
        boolean required = AppContainer.getInstance().getAppConfiguration().oemParams.requireAuthorization && !this.deviceSettings.isSignedIn();
        if (this.silentMode && !required) {
            checkAuthorization();
            return;
        }
        if (this.prompt != null && this.prompt.isShowing()) {
            return;
        }
        // Stored in prompt so that the isShowing check above sees it on the next call.
        this.prompt = new androidx.appcompat.app.AlertDialog.Builder(this.context)
                .setMessage(this.message)
                .setPositiveButton(R.string.sing_in, (dialog, which) -> this.positiveAction.invoke())
                .setNegativeButton(R.string.btn_cancel, (dialog, which) -> this.negativeAction.invoke())
                .setOnCancelListener(dialog -> onCancelled())
                .show();
    }

    /** Backing out: the pending request stops and dismissAction runs. */
    public void onCancelled() {
        cancelRequest();
        if (this.dismissAction != null) {
            this.dismissAction.invoke();
        }
    }

    public interface ActionMarker {
    }

    /**
     * Implemented by the host screen; beginProgress and endProgress reach it only when it is set.
     */
    public static interface ProgressCallback {
        public void showProgress();

        public void hideProgress();
    }

    /**
     * Called by dismissCheck with each outcome; the service may be null, since currentService
     * starts null.
     */
    public static interface AuthResultCallback {
        public void onResult(boolean authorized, Service service);
    }
}
