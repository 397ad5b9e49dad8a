/*
 * Implements AnalyticsTracker by forwarding three callbacks to the nested SpoorSession, which
 * posts them as named events. logPurchaseItem sends "article" with the article's title text, while
 * showArticle sends "catalog" and trackComment sends "replica", both with null data. Construction
 * first sets the Spoor device id and user id through initSpoorSession, then subscribes to
 * AppReadyEvent and CatalogEvent. Every other callback has an empty body.
 */
package app.analytics2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

import app.account.ServiceHolder;
import app.analytics.AnalyticsTracker;
import app.article.Article;

import callbacks.EventCallback;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;

import app.config.AppConfig;

import app.events.AppReadyEvent;
import app.events.CatalogEvent;

import app.bus.EventBus;

import handlers.EventHandler;

import app.library.Issue;

import com.evsanor.pressreader.android.core.catalog.Newspaper;

import spoor.Spoor;

import zm.u_2;

import java.util.UUID;

@SuppressLint("CheckResult")
public final class SpoorAnalyticsTracker implements AnalyticsTracker {
    /**
     * Read by initSpoorSession only for generatedId, which seeds the device id.
     */
    public final AppConfig config;
    /**
     * Asked for the current Service when the Spoor user id is set.
     */
    public final ServiceHolder sessionManager;
    public final SpoorSession spoorSession;

    public SpoorAnalyticsTracker(Context context, AppConfig appConfig, ServiceHolder serviceHolder) {
        this.config = appConfig;
        this.sessionManager = serviceHolder;
        this.spoorSession = new SpoorSession();
        // Runs before the bus subscriptions, so Spoor.instance must already exist when this
        // tracker is built; otherwise construction throws.
        this.spoorSession.initSpoorSession();
        // The tracker hands itself to the listeners from inside its constructor, which is why all
        // three fields are assigned first.
        EventBus.INSTANCE.listen(AppReadyEvent.class).k(new EventHandler(this, 3));
        EventBus.INSTANCE.listen(CatalogEvent.class).k(new EventCallback(this, 2));
    }

    @Override
    public final void logScreenView(Activity activity) {
    }

    @Override
    public final void logPurchase(AnalyticsTracker.PurchaseItem purchaseItem, Newspaper newspaper) {
    }

    @Override
    public final void setProgress(int age) {
    }

    @Override
    public final void logSearch(String selection) {
    }

    @Override
    public final void logPaywallShown(Activity activity) {
    }

    @Override
    public final void showPaywall(Activity activity, Article article) {
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void flushEvents() {
    }

    @Override
    public final void showOnboarding(Activity activity) {
    }

    @Override
    public final void trackPremium(Issue issue) {
    }

    @Override
    public final void setPremiumStatus(boolean isPremium) {
    }

    @Override
    public final void setNotificationsEnabled(boolean isEnabled) {
    }

    @Override
    public final void stop() {
    }

    @Override
    public final void resetUser() {
    }

    @Override
    public final void logEvent(String from, String to) {
    }

    @Override
    public final void openSettings(Activity activity) {
    }

    @Override
    public final void logSubscription(String method) {
    }

    @Override
    public final void showAccount(Activity activity) {
    }

    @Override
    public final void setOption(String event, boolean success) {
    }

    @Override
    public final void logOfflineAction(String oldName, String newName, AnalyticsTracker.OfflineEvent offlineEvent) {
    }

    @Override
    public final void updateArticle(Newspaper newspaper, boolean enabled) {
    }

    @Override
    public final void onAppForeground() {
    }

    @Override
    public final void openArticle(Activity activity, Newspaper newspaper) {
    }

    @Override
    public final void logContent(AnalyticsTracker.ContentKind content, String title) {
    }

    @Override
    public final void onAppStarted() {
    }

    @Override
    public final void logDialogAction(AnalyticsTracker.PaywallSource card, AnalyticsTracker.DialogAction action, AnalyticsTracker.HomeTab context) {
    }

    @Override
    public final void startSession() {
    }

    @Override
    public final void openPublication(Activity activity, String term) {
    }

    @Override
    public final void setPermissionState(AnalyticsTracker.PermissionState action) {
    }

    @Override
    public final void trackOffer(Article article) {
    }

    @Override
    public final void showHome(Activity activity) {
    }

    @Override
    public final void logPurchaseItem(String action, String direction, Article article, Article nextArticle, boolean isIssueViewList) {
        // article, its title and title.text must be non-null; only the title text is posted, and
        // the other arguments do not affect the event.
        this.spoorSession.postEvent("article", article.title.text);
    }

    @Override
    public final void onLogout() {
    }

    @Override
    public final void markRead(Newspaper newspaper) {
    }

    @Override
    public final void identify(String section) {
    }

    @Override
    public final void logOfflineEvent(boolean triggeredByUser, String oldName, String newName, AnalyticsTracker.OfflineEvent flowType) {
    }

    @Override
    public final void trackDownload(Issue issue) {
    }

    @Override
    public final void logServiceEvent(String method, Service service) {
    }

    @Override
    public final void setUserId(String userId) {
    }

    @Override
    public final void openIssue(Activity activity, Newspaper newspaper) {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void showSubscriptions(Activity activity) {
    }

    @Override
    public final void setUserProperty(String key, String value) {
    }

    @Override
    public final void showOffer(Activity activity, Article article) {
    }

    @Override
    public final void showTrial(Activity activity) {
    }

    @Override
    public final void resetTrial() {
    }

    @Override
    public final void logNavigation(Activity activity, String type, String term) {
    }

    @Override
    public final void openCampaign(Activity activity, Issue newspaper) {
    }

    @Override
    public final void showSearch(Activity activity) {
    }

    @Override
    public final void openComment(Activity activity, Issue newspaper) {
    }

    @Override
    public final void logCampaign(String issueDate, String site, String pageUrl, String name) {
    }

    @Override
    public final void showArticle(Activity activity, String title) {
        // The title argument is not included; the event carries null data.
        this.spoorSession.postEvent("catalog", null);
    }

    @Override
    public final void showTab(Activity activity, String term, AnalyticsTracker.ContentTab contextName) {
    }

    @Override
    public final void refreshFeed() {
    }

    @Override
    public final void clearSession() {
    }

    @Override
    public final void markFavorite(Newspaper newspaper) {
    }

    @Override
    public final void trackComment(Issue issue) {
        // The issue argument does not affect the event; the same "replica" event with null data is
        // posted every time.
        this.spoorSession.postEvent("replica", null);
    }

    @Override
    public final void showCollection(Activity activity, Collection collection) {
    }

    @Override
    public final void logRevenue(double value, String currency) {
    }

    @Override
    public final void showLogin(Activity activity) {
    }

    @Override
    public final void showRegister(Activity activity) {
    }

    @Override
    public final void showSplash(Activity activity) {
    }

    @Override
    public final void clearCache() {
    }

    /**
     * As an inner class it reads the enclosing tracker's config and sessionManager and keeps no
     * state of its own.
     */
    public final class SpoorSession {

        // Sends the event on the io scheduler; results and errors are handed to the fixed consumers.
        public final void postEvent(String name, String data) {
            // A new callable is built for each call with name and data as given, so null data is
            // passed through.
            TaskCallable callable = new TaskCallable(name, data, 0);
            u_2 single = new mn.n_2<>(callable).F(vn.a_2.c);
            SpoorSuccessConsumer onSuccess = SpoorSuccessConsumer.INSTANCE;
            SpoorErrorConsumer onError = SpoorErrorConsumer.INSTANCE;
            // Results and failures go to the shared INSTANCE consumers; the method returns
            // nothing, so the caller is not told whether the post succeeded.
            single.c(new gn.g_2<>(onSuccess, onError));
        }

        // Passes a name-based UUID of the generated id and the current service's user id to Spoor.
        public final void initSpoorSession() {
            Spoor spoor = Spoor.instance;
            // Throws a RuntimeException here, and since the constructor calls this method, no
            // tracker can be built without an initialized Spoor.
            if (spoor == null) {
                throw new RuntimeException("Spoor is not initialized");
            }
            String generatedId = SpoorAnalyticsTracker.this.config.generatedId;
            String userId = null;
            byte[] bytes;
            if (generatedId != null) {
                // The UTF-8 bytes of generatedId feed a name-based UUID, so the same generatedId
                // always yields the same device id, e.g. across restarts.
                bytes = generatedId.getBytes(kotlin.text.Charsets.UTF_8);
            } else {
                bytes = null;
            }
            String uuid = UUID.nameUUIDFromBytes(bytes).toString();
            Service service = SpoorAnalyticsTracker.this.sessionManager.getCurrentService();
            // A null current Service leaves the user id null; otherwise the service's own user id,
            // which may itself be null, is used.
            String serviceUserId = service != null ? service.getUserId() : userId;
            // Both fields are set on the shared Spoor.instance, so a later call overwrites the ids
            // from an earlier one.
            spoor.deviceId = uuid;
            spoor.userId = serviceUserId;
        }
    }
}
