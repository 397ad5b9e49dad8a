/*
 * Turns the app's analytics callbacks into comScore view events. Each callback does one of three
 * things: nothing, build a Bundle and pass it with an event name to the inner sender, or go
 * through logScreenView, which reports a "screen_view" event carrying screen_name and
 * screen_class. The sender flattens the Bundle into a string map that starts with the event name,
 * lays the shared commonParams over it and hands the map to Analytics.notifyViewEvent.
 * commonParams holds the user id, set at construction, and rides along with every event.
 */
package app.analytics2;

import android.app.Activity;
import android.os.Bundle;

import app.analytics.AnalyticsTracker;
import app.analytics.AnalyticsTracker.ContentKind;
import app.analytics.AnalyticsTracker.ContentTab;
import app.analytics.AnalyticsTracker.DialogAction;
import app.analytics.AnalyticsTracker.HomeTab;
import app.analytics.AnalyticsTracker.OfflineEvent;
import app.analytics.AnalyticsTracker.PaywallSource;
import app.analytics.AnalyticsTracker.PermissionState;
import app.analytics.AnalyticsTracker.PurchaseItem;

import app.article.Article;

import app.bus.EventBus;

import com.evsanor.pressreader.android.core.catalog.Newspaper;

import app.events.AppReadyEvent;
import app.events.CatalogEvent;

import app.library.Issue;

import com.comscore.Analytics;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class ComscoreAnalyticsTracker implements AnalyticsTracker {
    /**
     * One sender serves the whole tracker. As an inner class it reads this tracker's commonParams
     * each time it sends.
     */
    public final EventSender tracker = new EventSender();
    /**
     * These entries are added to every event after the event's own keys. A bundle key with the
     * same name, such as "userid", is therefore replaced by the value held here.
     */
    public final LinkedHashMap<String, String> commonParams = new LinkedHashMap<>();

    public ComscoreAnalyticsTracker() {
        // Both bus handlers are built with this tracker as an argument. They are registered before
        // the user id is first read.
        EventBus.INSTANCE.listen(AppReadyEvent.class).subscribe(new bb.f_2(this, 8));
        EventBus.INSTANCE.listen(CatalogEvent.class).subscribe(new pb.c_2(this, 1));
        // Seeds "userid" at construction. If there is no service or no user id yet, the value
        // stays an empty string until addUserIdParam runs again.
        addUserIdParam();
    }

    @Override
    public final void logServiceEvent(String method, Service service) {
        Bundle bundle = new Bundle();
        bundle.putString("method", method);
        // Only the method string is sent. The service argument is not included in the event.
        tracker.sendEvent("login", bundle);
    }

    @Override
    public final void logSearch(String selection) {
        Bundle bundle = new Bundle();
        bundle.putString("selection", selection);
        tracker.sendEvent("PR_Main_Menu", bundle);
    }

    @Override
    public final void updateArticle(Newspaper newspaper, boolean enabled) {
        Bundle bundle = new Bundle();
        // A true flag gives "added" and a false flag gives "removed". The newspaper name goes
        // under "title".
        bundle.putString("action", enabled ? "added" : "removed");
        bundle.putString("title", newspaper.getName());
        tracker.sendEvent("PR_AutoDownload_Switched", bundle);
    }

    @Override
    public final void onAppForeground() {
    }

    @Override
    public final void startSession() {
        // A null bundle means the sent map holds only "name" plus the common parameters.
        tracker.sendEvent("PR_Signin_Form", null);
    }

    @Override
    public final void logSubscription(String method) {
        Bundle bundle = new Bundle();
        bundle.putString("method", method);
        tracker.sendEvent("sign_up", bundle);
    }

    @Override
    public final void logOfflineEvent(boolean online, String screenName, String className, OfflineEvent flowType) {
    }

    @Override
    public final void markRead(Newspaper newspaper) {
        Bundle bundle = new Bundle();
        bundle.putString("title", newspaper.getName());
        tracker.sendEvent("PR_Favorite_Added", bundle);
    }

    @Override
    public final void setOption(String appName, boolean enabled) {
    }

    @Override
    public final void onAppStarted() {
    }

    @Override
    public final void logNavigation(Activity context, String action, String tab) {
        Bundle bundle = new Bundle();
        bundle.putString("type", action);
        bundle.putString("tab", tab);
        tracker.sendEvent("PR_Search_Dropdown_Clicked", bundle);
    }

    @Override
    public final void setProgress(int progress) {
        Bundle bundle = new Bundle();
        // The int is stored under "age". The sender turns it into text with String.valueOf, so 3
        // becomes "3".
        bundle.putInt("age", progress);
        tracker.sendEvent("PR_Issue_Date_Changed", bundle);
    }

    @Override
    public final void trackOffer(Article article) {
    }

    @Override
    public final void logCampaign(String source, String medium, String campaign, String content) {
    }

    @Override
    public final void resetTrial() {
        tracker.sendEvent("PR_Signup_Form", null);
    }

    @Override
    public final void openComment(Activity context, Issue newspaper) {
        // Assumes the issue wrapper returns a non-null inner issue. Its slug becomes the screen
        // name.
        String slug = newspaper.getIssue().getSlug();
        logScreenView(slug, "PR_Replica");
    }

    @Override
    public final void logEvent(String from, String to) {
    }

    @Override
    public final void refreshFeed() {
    }

    @Override
    public final void openSettings(Activity context) {
        logScreenView("Downloaded", "PR_Downloaded");
    }

    @Override
    public final void resetUser() {
        tracker.sendEvent("PR_All_Payment_Options", null);
    }

    @Override
    public final void showOnboarding(Activity context) {
        logScreenView("screen_auth_sign_in", null);
    }

    @Override
    public final void openCampaign(Activity context, Issue newspaper) {
        String slug = newspaper.getIssue().getSlug();
        logScreenView(slug, "PR_Issue_Flow");
    }

    @Override
    public final void logContent(ContentKind content, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("content", content.name());
        bundle.putString("title", title);
        tracker.sendEvent("PR_Shared", bundle);
    }

    @Override
    public final void showPaywall(Activity activity, Article article) {
        String slug = article.getSlugPath();
        logScreenView(slug, "PR_Article_Text");
    }

    @Override
    public final void showTrial(Activity context) {
        logScreenView("screen_home_latest_news", null);
    }

    @Override
    public final void openArticle(Activity context, Newspaper newspaper) {
        // For a newspaper named "Times" the screen name is "Order Times".
        logScreenView("Order " + newspaper.getName(), "PR_Issue_Order");
    }

    @Override
    public final void logDialogAction(PaywallSource card, DialogAction action, HomeTab context) {
        Bundle bundle = new Bundle();
        // Each of the three arguments must be non-null because getValue is called on it directly.
        bundle.putString("card", card.getValue());
        bundle.putString("action", action.getValue());
        bundle.putString("context", context.getValue());
        tracker.sendEvent("PR_Banner", bundle);
    }

    @Override
    public final void flushEvents() {
    }

    @Override
    public final void logPurchase(PurchaseItem item, Newspaper newspaper) {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", item.itemId);
        bundle.putString("item_name", item.itemName);
        bundle.putString("item_category", item.itemCategory.getValue());
        // Numbers are stored in their own types here and become strings only in the sender. For
        // example, a price of 4.99 is sent as "4.99".
        bundle.putDouble("price", item.price);
        bundle.putString("currency", item.currency);
        bundle.putInt("quantity", item.quantity);
        bundle.putDouble("value", item.value);
        String contentId;
        // The assignment inside the condition reads cid only when newspaper is non-null. A null at
        // either step leaves the content id empty.
        if (newspaper == null || (contentId = newspaper.cid) == null) {
            contentId = "";
        }
        bundle.putString("content_id", contentId);
        // Name and category get the same null handling as the id. All three content keys are
        // therefore always present, even with no newspaper.
        String contentName = newspaper != null ? newspaper.getName() : null;
        bundle.putString("content_name", contentName == null ? "" : contentName);
        String contentCategory = null;
        if (newspaper != null) {
            Newspaper.Category category = newspaper.category;
            if (category != null) {
                contentCategory = category.getAnalyticsName();
            }
        }
        bundle.putString("content_category", contentCategory != null ? contentCategory : "");
        tracker.sendEvent("add_to_cart", bundle);
    }

    @Override
    public final void logPaywallShown(Activity activity) {
        logScreenView("screen_explore_supplement_screen", null);
    }

    @Override
    public final void setUserProperty(String sectionName, String accountCode) {
    }

    @Override
    public final void setPremiumStatus(boolean isSubscribed) {
    }

    @Override
    public final void trackDownload(Issue newspaper) {
    }

    @Override
    public final void showArticle(Activity context, String slug) {
        logScreenView(slug, "PR_Catalog");
    }

    @Override
    public final void setPermissionState(PermissionState action) {
    }

    @Override
    public final void logPurchaseItem(String section, String operation, Article article, Article uri, boolean triggered) {
        // Only the exact string "swipe" selects the swipe event. Any other value, null included,
        // gives the navigate event.
        String eventName = "swipe".equals(section) ? "BE_Stories_Swipe" : "BE_Stories_Navigate";
        String sectionName;
        // The section label is chosen in this order: the article's section name, then the first
        // selected id, then the first excluded id, then the fixed "Online stories". Unlike
        // excludedIds, selectedIds is not null-checked, so it must be non-null when there is no
        // section name.
        if (article.getSectionName() != null) {
            sectionName = article.getSectionName();
        } else {
            HashSet collections = article.selectedIds;
            if (!collections.isEmpty()) {
                sectionName = (String) CollectionsKt.first(article.selectedIds);
            } else {
                HashSet collectionNames = article.excludedIds;
                if (collectionNames != null && !collectionNames.isEmpty()) {
                    sectionName = (String) CollectionsKt.first(article.excludedIds);
                } else {
                    sectionName = "Online stories";
                }
            }
        }
        String source;
        // The flag only picks which source label is paired with the section.
        if (triggered) {
            source = "Replicate text view";
        } else {
            source = "RSS feed";
        }
        // The label is built from the section name, a " - " separator and the source label. It is
        // stored under the key "section name", which contains a space.
        String fullSectionName = android.support.v4.media.c_2.c(sectionName, " - ", source);
        Bundle bundle = new Bundle();
        bundle.putString("direction", operation);
        bundle.putString("section name", fullSectionName);
        tracker.sendEvent(eventName, bundle);
    }

    @Override
    public final void logOfflineAction(String source, String id, OfflineEvent flowType) {
    }

    @Override
    public final void trackComment(Issue newspaper) {
    }

    /**
     * screen_class may be null. The sender calls String.valueOf on the Bundle value, which turns a
     * null into the text "null". So showHome, for example, sends screen_class "null".
     */
    public final void logScreenView(String screenName, String className) {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", screenName);
        bundle.putString("screen_class", className);
        tracker.sendEvent("screen_view", bundle);
    }

    @Override
    public final void setUserId(String userId) {
    }

    @Override
    public final void showCollection(Activity context, Collection collection) {
        // The screen name is built from "Bookmarks - " and the collection's name field.
        logScreenView(android.support.v4.media.b_2.h("Bookmarks - ").append(collection.name).toString(), "PR_Bookmarks");
    }

    @Override
    public final void openPublication(Activity context, String term) {
        Bundle bundle = new Bundle();
        bundle.putString("term", term);
        tracker.sendEvent("PR_Search_Activated", bundle);
    }

    @Override
    public final void identify(String section) {
        logScreenView("Section - " + section, "PR_Settings");
    }

    @Override
    public final void stop() {
    }

    @Override
    public final void trackPremium(Issue newspaper) {
    }

    @Override
    public final void logRevenue(double price, String currency) {
        Bundle bundle = new Bundle();
        // The price is sent under "value", not "price".
        bundle.putDouble("value", price);
        bundle.putString("currency", currency);
        tracker.sendEvent("purchase", bundle);
    }

    @Override
    public final void logScreenView(Activity activity) {
        logScreenView("screen_explore_publication_details", null);
    }

    @Override
    public final void showHome(Activity context) {
        logScreenView("screen_welcome", null);
    }

    @Override
    public final void showRegister(Activity context) {
        logScreenView("screen_home_latest_issues", null);
    }

    @Override
    public final void showTab(Activity activity, String query, ContentTab contextName) {
        // For a query of "news" and a tab whose value is "All", the screen name is "Search Results
        // for news (All)".
        logScreenView("Search Results for " + query + " (" + contextName.getValue() + ")", "PR_Search");
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void showLogin(Activity context) {
        logScreenView("My Subscription", "PR_MySubscriptions");
    }

    @Override
    public final void setNotificationsEnabled(boolean enabled) {
    }

    @Override
    public final void clearSession() {
    }

    /**
     * Calling this again replaces the earlier "userid" entry, so later events carry the newest id.
     */
    public final void addUserIdParam() {
        Map<String, String> map = this.commonParams;
        Service service = android.support.v4.media.b_2.e();
        String userId;
        // Falls back to an empty id when no service is returned or the service has no user id.
        if (service == null || (userId = service.getUserId()) == null) {
            userId = "";
        }
        map.put("userid", userId);
    }

    @Override
    public final void showSearch(Activity context) {
        logScreenView("screen_expired_free_trial", null);
    }

    @Override
    public final void showSplash(Activity context) {
        logScreenView("screen_free_trial", null);
    }

    @Override
    public final void markFavorite(Newspaper newspaper) {
        Bundle bundle = new Bundle();
        bundle.putString("title", newspaper.getName());
        tracker.sendEvent("PR_Favorite_Removed", bundle);
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void showOffer(Activity context, Article article) {
        // The article's slug path is appended to "Comments list for " to form the screen name.
        logScreenView("Comments list for " + article.getSlugPath(), "PR_Comments");
    }

    @Override
    public final void clearCache() {
    }

    @Override
    public final void onLogout() {
        logScreenView("screen_auth_sign_up", null);
    }

    @Override
    public final void showAccount(Activity context) {
        logScreenView("screen_splash", null);
    }

    @Override
    public final void openIssue(Activity context, Newspaper newspaper) {
        logScreenView("Listen to " + newspaper.getName(), "PR_Listen");
    }

    @Override
    public final void showSubscriptions(Activity context) {
        logScreenView("Accounts", "PR_Accounts");
    }

    /** Sends an event to comScore, merged with the common parameters. */
    public final class EventSender {
        /**
         * The map is filled in three steps, each able to overwrite the last. The event name goes
         * in first, then the Bundle entries, then commonParams. A Bundle key "name" would
         * therefore replace the event name, and common keys win over both. For example,
         * sendEvent("purchase", {value=9.99, currency=USD}) sends name=purchase, value=9.99,
         * currency=USD and userid set to the current id.
         */
        public final void sendEvent(String eventName, Bundle params) {
            Map<String, String> map = MapsKt.mutableMapOf(new Pair<>("name", eventName));
            if (params != null) {
                Iterable<String> keys = params.keySet();
                // Guards against a null key set before iterating.
                if (keys != null) {
                    for (String key : keys) {
                        // Values are read as plain Objects and turned into strings, so ints,
                        // doubles and nulls all arrive as text.
                        map.put(key, String.valueOf(params.get(key)));
                    }
                }
            }
            map.putAll(ComscoreAnalyticsTracker.this.commonParams);
            // Every logged event, screen views included, ends up as one view-event notification to
            // comScore.
            Analytics.notifyViewEvent(map);
        }
    }
}
