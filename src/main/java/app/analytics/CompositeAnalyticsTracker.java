/*
 * Fans analytics calls out to a set of trackers held by reference: the constructor keeps the
 * caller's set and addTracker grows that same set, so trackers added later receive every following
 * call. Most methods forward their arguments unchanged, one loop per call. A few helpers map
 * screen actions onto those calls: trackOption, trackEvent and trackSubscription onto
 * logNamedEvent, onAttach onto logSearch and setServiceChanging onto clearSession. The search-tab
 * methods reach only trackers that are also SearchTracker. With an empty set every call does
 * nothing.
 */
package app.analytics;

import android.app.Activity;

import app.article.Article;
import app.library.Issue;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.Newspaper;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;

import java.util.Set;

/** Hands each analytics call on to every tracker of the set, in the set's order. */
public final class CompositeAnalyticsTracker implements analytics.AnalyticsService {
    /**
     * Kept as given, not copied; its iteration order decides which tracker hears a call first, and
     * the set keeps no second copy of a tracker equal to one it already holds.
     */
    public final Set<AnalyticsTracker> trackers;

    /**
     * A null set is stored as is and fails with a NullPointerException only on the first call that
     * loops over it or adds to it.
     */
    public CompositeAnalyticsTracker(Set<AnalyticsTracker> trackers) {
        this.trackers = trackers;
    }

    /** A chosen option, logged as an event named after it. */
    public void trackOption(String name, String value) {
        // Goes through this class's own logNamedEvent, so each tracker sees logNamedEvent(name,
        // value) rather than a call of its own for options; for example trackOption("theme",
        // "dark") reaches every tracker as the named event theme with value dark.
        logNamedEvent(name, value);
    }

    /** The user switches service: the session of the old one ends. */
    public void setServiceChanging(boolean changing) {
        // Only true acts, by fanning out clearSession; false is ignored, and nothing here starts
        // the next session, so a caller wanting one calls startSession separately.
        if (changing) clearSession();
    }

    public void addTracker(AnalyticsTracker tracker) {
        // Takes effect for every call made after it returns; the tracker takes the place the set's
        // ordering gives it, not necessarily the last one.
        trackers.add(tracker);
    }

    /**
     * Every override from here on loops over all trackers and passes its arguments through
     * untouched, with no filtering, no null checks and no result; if one tracker throws, the
     * exception leaves the loop and the trackers after it in the set miss that call.
     */
    @Override public void logContent(ContentKind kind, String articleId) { for (AnalyticsTracker t : trackers) t.logContent(kind, articleId); }
    /**
     * setUserId and identify both take a user id but stay separate calls here; neither triggers
     * the other, so each tracker decides what each one means.
     */
    @Override public void setUserId(String userId) { for (AnalyticsTracker t : trackers) t.setUserId(userId); }
    /**
     * resetUser, clearSession and onLogout are forwarded independently; a logout does not reset
     * the user or clear the session through this class.
     */
    @Override public void resetUser() { for (AnalyticsTracker t : trackers) t.resetUser(); }
    @Override public void setUserProperty(String propertyName, String value) { for (AnalyticsTracker t : trackers) t.setUserProperty(propertyName, value); }
    @Override public void clearSession() { for (AnalyticsTracker t : trackers) t.clearSession(); }
    @Override public void identify(String userId) { for (AnalyticsTracker t : trackers) t.identify(userId); }
    @Override public void startSession() { for (AnalyticsTracker t : trackers) t.startSession(); }
    @Override public void refreshFeed() { for (AnalyticsTracker t : trackers) t.refreshFeed(); }
    /**
     * The Activity is handed on as is; this class keeps no reference to it once the loop ends.
     */
    @Override public void openIssue(Activity activity, Newspaper newspaper) { for (AnalyticsTracker t : trackers) t.openIssue(activity, newspaper); }
    @Override public void openCampaign(Activity activity, Issue issue) { for (AnalyticsTracker t : trackers) t.openCampaign(activity, issue); }
    @Override public void openArticle(Activity activity, Newspaper newspaper) { for (AnalyticsTracker t : trackers) t.openArticle(activity, newspaper); }
    @Override public void markFavorite(Newspaper newspaper) { for (AnalyticsTracker t : trackers) t.markFavorite(newspaper); }
    @Override public void updateArticle(Newspaper newspaper, boolean isBrowse) { for (AnalyticsTracker t : trackers) t.updateArticle(newspaper, isBrowse); }
    @Override public void openComment(Activity activity, Issue issue) { for (AnalyticsTracker t : trackers) t.openComment(activity, issue); }
    @Override public void setNotificationsEnabled(boolean enabled) { for (AnalyticsTracker t : trackers) t.setNotificationsEnabled(enabled); }
    @Override public void openSettings(Activity activity) { for (AnalyticsTracker t : trackers) t.openSettings(activity); }
    @Override public void trackOffer(Article article) { for (AnalyticsTracker t : trackers) t.trackOffer(article); }
    @Override public void trackDownload(Issue issue) { for (AnalyticsTracker t : trackers) t.trackDownload(issue); }
    @Override public void trackComment(Issue issue) { for (AnalyticsTracker t : trackers) t.trackComment(issue); }
    @Override public void trackPremium(Issue issue) { for (AnalyticsTracker t : trackers) t.trackPremium(issue); }
    @Override public void logDialogAction(PaywallSource paywallSource, DialogAction dialogAction, HomeTab homeTab) { for (AnalyticsTracker t : trackers) t.logDialogAction(paywallSource, dialogAction, homeTab); }
    @Override public void onResume() { for (AnalyticsTracker t : trackers) t.onResume(); }
    @Override public void logEvent(String name, String value) { for (AnalyticsTracker t : trackers) t.logEvent(name, value); }
    @Override public void logNamedEvent(String name, String value) { for (AnalyticsTracker t : trackers) t.logNamedEvent(name, value); }
    @Override public void logPaywallShown(Activity activity) { for (AnalyticsTracker t : trackers) t.logPaywallShown(activity); }
    @Override public void logNavigation(Activity activity, String screen, String source) { for (AnalyticsTracker t : trackers) t.logNavigation(activity, screen, source); }
    @Override public void showArticle(Activity activity, String articleId) { for (AnalyticsTracker t : trackers) t.showArticle(activity, articleId); }
    @Override public void showSubscriptions(Activity activity) { for (AnalyticsTracker t : trackers) t.showSubscriptions(activity); }
    @Override public void showCollection(Activity activity, Collection collection) { for (AnalyticsTracker t : trackers) t.showCollection(activity, collection); }
    /**
     * logOfflineEvent carries a success flag on top of the fields logOfflineAction takes; both go
     * out as given, whatever the flag says.
     */
    @Override public void logOfflineEvent(boolean success, String type, String id, OfflineEvent offlineEvent) { for (AnalyticsTracker t : trackers) t.logOfflineEvent(success, type, id, offlineEvent); }
    @Override public void logOfflineAction(String type, String id, OfflineEvent offlineEvent) { for (AnalyticsTracker t : trackers) t.logOfflineAction(type, id, offlineEvent); }
    @Override public void logCampaign(String source, String medium, String campaign, String content) { for (AnalyticsTracker t : trackers) t.logCampaign(source, medium, campaign, content); }
    /**
     * Only asks each tracker in turn to flush; how far each one flushes, and whether before
     * returning, is up to the tracker.
     */
    @Override public void flushEvents() { for (AnalyticsTracker t : trackers) t.flushEvents(); }
    @Override public void logPurchaseItem(String productId, String productName, Article article, Article parentArticle, boolean isPremium) { for (AnalyticsTracker t : trackers) t.logPurchaseItem(productId, productName, article, parentArticle, isPremium); }
    @Override public void logServiceEvent(String name, Service service) { for (AnalyticsTracker t : trackers) t.logServiceEvent(name, service); }
    @Override public void logSubscription(String subscriptionType) { for (AnalyticsTracker t : trackers) t.logSubscription(subscriptionType); }
    @Override public void markRead(Newspaper newspaper) { for (AnalyticsTracker t : trackers) t.markRead(newspaper); }
    @Override public void logPurchase(PurchaseItem purchaseItem, Newspaper parent) { for (AnalyticsTracker t : trackers) t.logPurchase(purchaseItem, parent); }
    /**
     * The amount is forwarded as a raw double next to its currency code; no rounding or conversion
     * happens here.
     */
    @Override public void logRevenue(double amount, String fiatCurrencyCode) { for (AnalyticsTracker t : trackers) t.logRevenue(amount, fiatCurrencyCode); }
    @Override public void logScreenView(Activity activity) { for (AnalyticsTracker t : trackers) t.logScreenView(activity); }
    @Override public void onAppForeground() { for (AnalyticsTracker t : trackers) t.onAppForeground(); }
    @Override public void onAppStarted() { for (AnalyticsTracker t : trackers) t.onAppStarted(); }
    @Override public void onLogout() { for (AnalyticsTracker t : trackers) t.onLogout(); }
    @Override public void showAccount(Activity activity) { for (AnalyticsTracker t : trackers) t.showAccount(activity); }
    @Override public void showHome(Activity activity) { for (AnalyticsTracker t : trackers) t.showHome(activity); }
    @Override public void showOnboarding(Activity activity) { for (AnalyticsTracker t : trackers) t.showOnboarding(activity); }
    @Override public void pause() { for (AnalyticsTracker t : trackers) t.pause(); }
    @Override public void stop() { for (AnalyticsTracker t : trackers) t.stop(); }
    @Override public void showLogin(Activity activity) { for (AnalyticsTracker t : trackers) t.showLogin(activity); }
    @Override public void showPaywall(Activity activity, Article parent) { for (AnalyticsTracker t : trackers) t.showPaywall(activity, parent); }
    @Override public void showRegister(Activity activity) { for (AnalyticsTracker t : trackers) t.showRegister(activity); }
    @Override public void showSearch(Activity activity) { for (AnalyticsTracker t : trackers) t.showSearch(activity); }
    @Override public void showSplash(Activity activity) { for (AnalyticsTracker t : trackers) t.showSplash(activity); }
    @Override public void showTrial(Activity activity) { for (AnalyticsTracker t : trackers) t.showTrial(activity); }
    @Override public void showTab(Activity activity, String title, ContentTab tab) { for (AnalyticsTracker t : trackers) t.showTab(activity, title, tab); }
    @Override public void resetTrial() { for (AnalyticsTracker t : trackers) t.resetTrial(); }
    /**
     * Forwards a boolean per key directly, unlike trackOption, which sends a string value as a
     * named event.
     */
    @Override public void setOption(String key, boolean value) { for (AnalyticsTracker t : trackers) t.setOption(key, value); }
    @Override public void setPremiumStatus(boolean isPremium) { for (AnalyticsTracker t : trackers) t.setPremiumStatus(isPremium); }
    @Override public void setPermissionState(PermissionState state) { for (AnalyticsTracker t : trackers) t.setPermissionState(state); }
    @Override public void setProgress(int progress) { for (AnalyticsTracker t : trackers) t.setProgress(progress); }
    @Override public void logSearch(String query) { for (AnalyticsTracker t : trackers) t.logSearch(query); }
    @Override public void clearCache() { for (AnalyticsTracker t : trackers) t.clearCache(); }
    @Override public void showOffer(Activity activity, Article article) { for (AnalyticsTracker t : trackers) t.showOffer(activity, article); }
    @Override public void openPublication(Activity activity, String publicationId) { for (AnalyticsTracker t : trackers) t.openPublication(activity, publicationId); }
    /** Search screen: opened, a result tab picked by the user, or a tab shown by the app. */
    public void onAttach() { logSearch("search"); }
    /**
     * Only trackers that are also SearchTracker hear the tab and see-all actions from here to
     * onShowBooks; other trackers skip them silently, so a set with none turns these into no-ops.
     */
    public void onPublicationsTab() { for (AnalyticsTracker t : trackers) if (t instanceof SearchTracker) ((SearchTracker) t).trackSearchPublicationTab(); }
    public void onArticlesTab() { for (AnalyticsTracker t : trackers) if (t instanceof SearchTracker) ((SearchTracker) t).trackSearchArticleTab(); }
    public void onInterestsTab() { for (AnalyticsTracker t : trackers) if (t instanceof SearchTracker) ((SearchTracker) t).trackSearchInterestTab(); }
    public void onBooksTab() { for (AnalyticsTracker t : trackers) if (t instanceof SearchTracker) ((SearchTracker) t).trackSearchBookTabClick(); }
    /**
     * The see-all methods mirror the four tab methods one for one: publications, articles,
     * interests and books.
     */
    public void onShowPublications() { for (AnalyticsTracker t : trackers) if (t instanceof SearchTracker) ((SearchTracker) t).trackSearchPublicationSeeAll(); }
    public void onShowArticles() { for (AnalyticsTracker t : trackers) if (t instanceof SearchTracker) ((SearchTracker) t).trackSearchArticleSeeAll(); }
    public void onShowInterests() { for (AnalyticsTracker t : trackers) if (t instanceof SearchTracker) ((SearchTracker) t).trackSearchInterestSeeAll(); }
    public void onShowBooks() { for (AnalyticsTracker t : trackers) if (t instanceof SearchTracker) ((SearchTracker) t).trackSearchBookSeeAll(); }

    /**
     * Sends the name with a null value, so every tracker's logNamedEvent must accept a missing
     * value.
     */
    public void trackEvent(String name) {
        logNamedEvent(name, null);
    }

    /**
     * Logs the named event subscribe with the offer's title as value; a null offer throws before
     * any tracker is called.
     */
    public void trackSubscription(subscriptions.Subscription offer) {
        logNamedEvent("subscribe", offer.title);
    }
}
