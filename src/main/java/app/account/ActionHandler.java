/*
 * Gathers several unrelated callbacks in one class. An instance works only for the callback whose
 * payload it was built with, because each method casts the three constructor objects to its own
 * types. The callbacks handle a profile menu, the result of an issue access check, issue state
 * changes, storing and scheduling a transport event, merging store product lists, applying a
 * language choice to an article, and saving a refreshed messaging token. The methods share nothing
 * but those three objects.
 */
package app.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.MenuItem;

import access.AccessChecker;
import appcore.AppInstance;
import app.article.Article;
import articlemenu.TranslationCallback;
import articlemenu.ViewType;
import billing.BillingManager;
import callbacks.DeferredAction;
import callbacks.IntentDispatcher;
import collections.ListUtils;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import app.bus.EventBus;
import app.base.ReaderFragment;
import kotlin.jvm.functions.Function0;
import app.library.Issue;
import issues.IssueEvents;
import kotlin.Unit;
import guard.SyncGuard;
import app.logging.Logger;
import menus.CompletionAction;
import base.DialogListeners;
import menus.MenuHandler;
import of.NavigationListener;
import observers.CallbackObserver;
import app.newspaper.open.NewspaperOpenController;
import profile.ExternalSystem;
import reactive.Emitter;
import reactive.Job;
import reactive.Task;
import io.reactivex.rxjava3.functions.BiConsumer;
import io.reactivex.rxjava3.core.Single;
import reactiveops.CreateTask;
import runtime.NullChecks;
import kotlin.jvm.internal.Ref;
import services.ServiceLocator;
import store.ProductListListener;
import store.StoreResult;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Tasks;
import translation.LanguageSelector;
import annotations.LanguageSource;
import translationrules.TranslationPolicy;
import transport.TransportScheduler;
import transportmodel.Destination;
import transportmodel.PendingEvent;
import bb.BaseActivity;
import ui.FailureConsumer;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import locale.LocaleRegistry;
import com.google.firebase.messaging.FirebaseMessaging;
import com.evsanor.chinapress.android.R;
import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.core.ixnotor.manager.DQSyncWorker;
import com.evsanor.pressreader.android.core.net.ApiRequest;
import com.evsanor.pressreader.android.core.net.exception.ResponseException;
import com.evsanor.pressreader.android.flow.base.FlowFragment;
import com.evsanor.pressreader.android.flow.base.FlowRouterFragment;

import java.util.List;
import java.util.Objects;

public final class ActionHandler implements BiConsumer, SyncGuard.GuardedTask, SuccessContinuation<Object, Object>,
        androidx.appcompat.widget.d0.a_2, LocaleRegistry.Listener, Issue.StateListener,
        ProductListListener {
    public final Object first;
    public final Object second;
    public final Object third;

    public ActionHandler(Object obj, Object obj2, Object obj3) {
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Item 1 sends an API request for this external system, and item 2 shows details for the
     * string payload. Any other item id is ignored.
     */
    @Override
    public final void onMenuItemClick(MenuItem menuItem) {
        MenuHandler menuHandler = (MenuHandler) this.first;
        ExternalSystem externalSystem = (ExternalSystem) this.second;
        String str = (String) this.third;
        Objects.requireNonNull(menuHandler);
        int itemId = menuItem.getItemId();
        if (itemId == 1) {
            CompositeDisposable disposables = menuHandler.disposables;
            String id = externalSystem.getId();
            Task request = new Task<>(new ApiRequest(android.support.v4.media.b_2.e(),
                    androidx.activity.result.c_2.d("profile/ExternalSystems/", id)).execute());
            // ignoreElement drops any response value, so only success or failure reaches the
            // main-thread callbacks. The observer joins the menu handler's disposables, so
            // disposing them cancels a request still in flight.
            Job job = new Job(Single.wrap(request).ignoreElement()).deliverOn(AndroidSchedulers.mainThread());
            CompletionAction onComplete = new CompletionAction(menuHandler, 0);
            FailureConsumer onError = new FailureConsumer(menuHandler, 4);
            CallbackObserver observer = new CallbackObserver(onError, onComplete);
            job.subscribe(observer);
            disposables.add(observer);
        } else if (itemId == 2) {
            menuHandler.showDetails(str);
        }
    }

    /**
     * Used as the RxJava BiConsumer for a Single, so exactly one of issue and error is non-null on
     * each call. The issue and the error are therefore handled as separate steps.
     */
    @Override
    public final void accept(Object obj, Object obj2) {
        Activity activity = (Activity) this.first;
        ServiceConfig serviceConfig = (ServiceConfig) this.second;
        Function0 onPermissionGranted = (Function0) this.third;
        Issue issue = (Issue) obj;
        Throwable th = (Throwable) obj2;
        NullChecks.checkParameter(activity, "$activity");
        NullChecks.checkParameter(serviceConfig, "$newspaper");
        NullChecks.checkParameter(onPermissionGranted, "$onPermissionGranted");
        if (issue != null) {
            // If the check passes, the issue is opened through an open controller set up for this
            // newspaper id and issue date, with onOpened built around the permission callback.
            // Otherwise the callback runs at once. The activity must be a BaseActivity for the
            // controller lookup.
            if (AccessChecker.shouldOpenIssue(issue, activity)) {
                NewspaperOpenController p = ServiceLocator.get().openController((BaseActivity) activity);
                p.newspaperId = serviceConfig.getCid();
                p.issueDate = serviceConfig.getIssueDate();
                p.service = ServiceLocator.get().serviceManager().findService(issue.getServiceName());
                p.onOpened = new com.appboy.ui.inappmessage.a_2(onPermissionGranted, 6);
                p.startOpen();
            } else {
                onPermissionGranted.invoke();
            }
        }
        if (th != null) {
            Logger.Channel channel = Logger.DEFAULT;
            channel.tag("checkAccessPermission");
            channel.error(th);
            // Only a ResponseException with a non-empty message reaches the user, as an alert
            // whose OK button just dismisses it. Every other error is only logged under the
            // checkAccessPermission tag.
            if (th instanceof ResponseException) {
                String message = th.getMessage();
                if (message != null && message.length() != 0) {
                    androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(activity,
                            R.style.Theme_Pressreader_Info_Dialog_Alert);
                    builder.a.f = th.getMessage();
                    builder.g(R.string.btn_ok, DialogListeners.dismissListener);
                    builder.l();
                }
            }
        }
    }

    /**
     * The new state value is never read. Any change prepares the cache for the context again and
     * adds the issue to it when the issue asks to be cached. When the issue asks to be notified,
     * an update event is posted and the issue manager is updated.
     */
    @Override
    public final void onStateChanged(int i) {
        DQSyncWorker dQSyncWorker = (DQSyncWorker) this.first;
        Context context = (Context) this.second;
        Issue issue = (Issue) this.third;
        NullChecks.checkParameter(dQSyncWorker, "this$0");
        NullChecks.checkParameter(context, "$context");
        NullChecks.checkParameter(issue, "$item");
        dQSyncWorker.cacheManager.prepare(context);
        if (issue.shouldCache()) {
            dQSyncWorker.cacheManager.add(context, issue);
        }
        if (issue.shouldNotify()) {
            EventBus.DEFAULT.post(new IssueEvents.Updated());
            ServiceLocator.get().issueManager.update(issue);
        }
    }

    /**
     * The event is persisted for its destination before the work is scheduled, so the scheduling
     * call always follows the write. The method returns null as its result.
     */
    @Override
    public final Object execute() {
        TransportScheduler scheduler = (TransportScheduler) this.first;
        Destination destination = (Destination) this.second;
        PendingEvent event = (PendingEvent) this.third;
        scheduler.eventStore.persist(destination, event);
        scheduler.workScheduler.schedule(destination, 1);
        return null;
    }

    /**
     * Completes the emitter with the in-app products followed by the loaded ones. For example,
     * in-app [A, B] plus loaded [C] gives [A, B, C]. A null loaded list completes with the in-app
     * list alone, and the store result is not read.
     */
    @Override
    public final void onProductsLoaded(StoreResult storeResult, List list) {
        BillingManager billingManager = (BillingManager) this.first;
        Emitter emitter = (Emitter) this.second;
        List inAppList = (List) this.third;
        NullChecks.checkParameter(billingManager, "this$0");
        NullChecks.checkParameter(emitter, "$it");
        NullChecks.checkParameter(inAppList, "$inAppList");
        NullChecks.checkParameter(storeResult, "<anonymous parameter 0>");
        // done stays null only when list is null, and that selects the fallback below.
        Unit done = null;
        if (list != null) {
            ((CreateTask.TaskEmitter) emitter).onSuccess(ListUtils.concat(inAppList, list));
            done = Unit.INSTANCE;
        }
        if (done == null) {
            ((CreateTask.TaskEmitter) emitter).onSuccess(inAppList);
        }
    }

    /**
     * Looks for the top base fragment first in this router and then in the main activity's router.
     * Nothing happens unless that fragment implements TranslationCallback.
     */
    @Override
    public final void onLanguageSelected(LanguageSelector.LanguageOption languageOption) {
        FlowRouterFragment flowRouterFragment = (FlowRouterFragment) this.first;
        Article article = (Article) this.second;
        Ref.ObjectRef original = (Ref.ObjectRef) this.third;
        NullChecks.checkParameter(flowRouterFragment, "this$0");
        NullChecks.checkParameter(original, "$original");
        ReaderFragment baseFragment = flowRouterFragment.getTopBaseFragment();
        if (baseFragment == null) {
            NavigationListener activityAsMain = flowRouterFragment.getActivityAsMain();
            baseFragment = null;
            if (activityAsMain != null) {
                RouterFragment routerFragment = activityAsMain.getRouterFragment();
                if (routerFragment != null) {
                    baseFragment = routerFragment.getTopBaseFragment();
                }
            }
        }
        if (baseFragment instanceof TranslationCallback) {
            TranslationPolicy policy = flowRouterFragment.getViewModel().translation.policy;
            // With no article, or when the top fragment is not a FlowFragment, the fragment
            // applies the language itself. In text view, a translation from the original language
            // also runs when the policy allows it for ARTICLE_DETAILS.
            if (article == null || !(baseFragment instanceof FlowFragment)) {
                ((TranslationCallback) baseFragment).applyTranslation(languageOption);
                if (flowRouterFragment.getViewType() == ViewType.TextView && policy.shouldTranslate((LanguageSelector.LanguageOption) original.element, languageOption, LanguageSource.ARTICLE_DETAILS)) {
                    LanguageSelector.LanguageOption languageOption2 = (LanguageSelector.LanguageOption) original.element;
                    if (languageOption2 != null) {
                        flowRouterFragment.translateArticle(languageOption2, languageOption, null);
                    }
                }
            } else if (flowRouterFragment.getViewType() != ViewType.TextView || !policy.shouldTranslate((LanguageSelector.LanguageOption) original.element, languageOption, LanguageSource.TEXT_VIEW)) {
                // With an article in a FlowFragment, the translated article opens in the current
                // view type when not in text view, or when the TEXT_VIEW policy declines.
                flowRouterFragment.openTranslated(article, languageOption, flowRouterFragment.getViewType());
            } else {
                // Otherwise the article is translated from its original language, with a deferred
                // action that carries the article and the chosen option. A null original language
                // skips this step.
                LanguageSelector.LanguageOption languageOption3 = (LanguageSelector.LanguageOption) original.element;
                if (languageOption3 != null) {
                    flowRouterFragment.translateArticle(languageOption3, languageOption, new DeferredAction(flowRouterFragment, article, languageOption, 1));
                }
            }
        }
    }

    /**
     * Continuation after a messaging token fetch. It saves the token together with the app version
     * and the current time, announces the token if it is new, and returns the same token as an
     * already completed task.
     */
    @Override
    public final com.google.android.gms.tasks.Task<Object> then(Object obj) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.first;
        String scope = (String) this.second;
        com.google.firebase.messaging.a_2.a_3 cachedToken = (com.google.firebase.messaging.a_2.a_3) this.third;
        String token = (String) obj;
        com.google.firebase.messaging.a_2 store = FirebaseMessaging.d(firebaseMessaging.d);
        String subtype = firebaseMessaging.e();
        String appVersion = firebaseMessaging.k.a();
        // The write holds the store's monitor, so it cannot interleave with other code that locks
        // the same store. commit() writes synchronously, and a null encoding skips the write.
        synchronized (store) {
            String encoded = com.google.firebase.messaging.a_2.a_3.a(token, appVersion, System.currentTimeMillis());
            if (encoded != null) {
                SharedPreferences.Editor edit = store.a.edit();
                edit.putString(store.a(subtype, scope), encoded);
                edit.commit();
            }
        }
        // Only announce a token that differs from the cached one
        if (cachedToken == null || !token.equals(cachedToken.a)) {
            AppInstance app = firebaseMessaging.a;
            app.ensureActive();
            // Only the app named "[DEFAULT]" broadcasts the NEW_TOKEN intent carrying the token;
            // other app instances only save it. Level 3 is Log.DEBUG, so the debug line is built
            // only when that level is loggable.
            if ("[DEFAULT]".equals(app.name)) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    StringBuilder builder = android.support.v4.media.b_2.h("Invoking onNewToken for app: ");
                    AppInstance appForLog = firebaseMessaging.a;
                    appForLog.ensureActive();
                    Log.d("FirebaseMessaging", builder.append(appForLog.name).toString());
                }
                Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN");
                intent.putExtra("token", token);
                new IntentDispatcher(firebaseMessaging.d).dispatch(intent);
            }
        }
        return Tasks.forResult(token);
    }
}
