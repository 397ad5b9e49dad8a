/*
 * Turns each AnalyticsTracker callback into a named event with key/value parameters and passes it
 * to the nested EventLogger, which builds one row for the table given at construction. Every row
 * carries the event's own parameters plus the shared userProperties map (the auth0 user id and the
 * app label). The constructor fills that map once through buildUserProperties, before the tracker
 * subscribes to AppReadyEvent and CatalogEvent. Screen callbacks go through trackScreen as
 * screen_view events with a screen name and class. Other callbacks log their own event names, and
 * many callbacks have empty bodies.
 */
package app.analytics2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import app.analytics.AnalyticsTracker;
import app.article.Article;

import kotlin.collections.MapsKt;
import ao.q;

import app.callbacks.ResultConsumer;

import com.evsanor.chinapress.android.R;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;

import app.events.AppReadyEvent;
import app.events.CatalogEvent;

import app.bus.EventBus;

import app.library.Issue;

import com.evsanor.pressreader.android.core.catalog.Newspaper;

import app.onboarding.ConsumerDispatcher;

import java.util.AbstractMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

public final class FirebaseTracker2 implements AnalyticsTracker {
    public final Context context;
    /**
     * Destination table for every row that EventLogger sends; it is fixed for the tracker's
     * lifetime.
     */
    public final String tableName;
    public final EventLogger eventLogger;
    /**
     * Merged into every event after its own parameters, so its auth0 and app_name values win over
     * event keys of the same name; as a LinkedHashMap it keeps insertion order.
     */
    public final LinkedHashMap userProperties;

    public FirebaseTracker2(Context context2, String tableName2) {
        this.context = context2;
        this.tableName = tableName2;
        this.eventLogger = new EventLogger();
        this.userProperties = new LinkedHashMap<>();
        // Runs before the bus subscriptions, so a handler that fires as soon as it is registered
        // already sees both user properties.
        buildUserProperties();
        // The tracker hands itself to the listeners while still inside its constructor, which is
        // why every field is assigned above these two lines.
        EventBus.INSTANCE.listen(AppReadyEvent.class).k(new ConsumerDispatcher(this, 5));
        EventBus.INSTANCE.listen(CatalogEvent.class).k(new ResultConsumer(this, 7));
    }

    @Override
    public final void logPurchase(AnalyticsTracker.PurchaseItem purchaseItem, Newspaper newspaper) {
        EventLogger eventLogger2 = this.eventLogger;
        zn.h_2[] pairs = new zn.h_2[10];
        // purchaseItem and its itemCategory must be non-null; the seven item values are passed as
        // they are and only become strings in EventLogger.
        pairs[0] = new zn.h_2<>("item_id", purchaseItem.itemId);
        pairs[1] = new zn.h_2<>("item_name", purchaseItem.itemName);
        pairs[2] = new zn.h_2<>("item_category", purchaseItem.itemCategory.getValue());
        pairs[3] = new zn.h_2<>("price", purchaseItem.price);
        pairs[4] = new zn.h_2<>("currency", purchaseItem.currency);
        pairs[5] = new zn.h_2<>("quantity", purchaseItem.quantity);
        pairs[6] = new zn.h_2<>("value", purchaseItem.value);
        String contentId;
        // A null newspaper or null field becomes an empty string, so all ten keys are always
        // present; e.g. a newspaper with cid null and title "Daily" gives content_id "" and
        // content_name "Daily".
        if (newspaper == null || (contentId = newspaper.cid) == null) {
            contentId = "";
        }
        pairs[7] = new zn.h_2<>("content_id", contentId);
        String title = newspaper != null ? newspaper.getTitle() : null;
        pairs[8] = new zn.h_2<>("content_name", title == null ? "" : title);
        String categoryName = null;
        if (newspaper != null) {
            Newspaper.Category category = newspaper.category;
            if (category != null) {
                categoryName = category.getAnalyticsName();
            }
        }
        pairs[9] = new zn.h_2<>("content_category", categoryName != null ? categoryName : "");
        eventLogger2.logEvent("add_to_cart", bs.a_2.x(pairs));
    }

    @Override
    public final void setProgress(int age) {
        EventLogger eventLogger2 = this.eventLogger;
        // age is boxed here and later sent as its decimal text, e.g. 3 becomes "3".
        eventLogger2.logEvent("PR_Issue_Date_Changed", bs.a_2.x(new zn.h_2<>("age", Integer.valueOf(age))));
    }

    @Override
    public final void logSearch(String selection) {
        EventLogger eventLogger2 = this.eventLogger;
        eventLogger2.logEvent("PR_Main_Menu", bs.a_2.x(new zn.h_2<>("selection", selection)));
    }

    @Override
    public final void logSubscription(String method) {
        EventLogger eventLogger2 = this.eventLogger;
        eventLogger2.logEvent("sign_up", bs.a_2.x(new zn.h_2<>("method", method)));
    }

    @Override
    public final void updateArticle(Newspaper newspaper, boolean enabled) {
        String str;
        EventLogger eventLogger2 = this.eventLogger;
        zn.h_2[] pairs = new zn.h_2[2];
        // newspaper must be non-null; enabled true yields action "added" and false yields
        // "removed".
        if (enabled) {
            str = "added";
        } else {
            str = "removed";
        }
        pairs[0] = new zn.h_2<>("action", str);
        pairs[1] = new zn.h_2<>("title", newspaper.getTitle());
        eventLogger2.logEvent("PR_AutoDownload_Switched", bs.a_2.x(pairs));
    }

    @Override
    public final void openArticle(Activity context2, Newspaper newspaper) {
        // e.g. title "Daily" gives the screen name "Order Daily" under class PR_Issue_Order.
        trackScreen("Order " + newspaper.getTitle(), "PR_Issue_Order");
    }

    @Override
    public final void logContent(AnalyticsTracker.ContentKind content, String title) {
        EventLogger eventLogger2 = this.eventLogger;
        eventLogger2.logEvent("PR_Shared", bs.a_2.x(new zn.h_2<>("content", content.name()), new zn.h_2<>("title", title)));
    }

    /**
     * Used by most screen callbacks; callers with the screen_* names pass null as screenClass, and
     * the pair is still built with that null value.
     */
    public final void trackScreen(String screenName, String screenClass) {
        EventLogger eventLogger2 = this.eventLogger;
        eventLogger2.logEvent("screen_view", bs.a_2.x(new zn.h_2<>("screen_name", screenName), new zn.h_2<>("screen_class", screenClass)));
    }

    @Override
    public final void logDialogAction(AnalyticsTracker.PaywallSource card, AnalyticsTracker.DialogAction action, AnalyticsTracker.HomeTab context2) {
        EventLogger eventLogger2 = this.eventLogger;
        // All three enums must be non-null; their getValue results are sent, whereas logContent
        // sends content.name().
        eventLogger2.logEvent("PR_Banner", bs.a_2.x(new zn.h_2<>("card", card.getValue()), new zn.h_2<>("action", action.getValue()), new zn.h_2<>("context", context2.getValue())));
    }

    @Override
    public final void openPublication(Activity context2, String term) {
        EventLogger eventLogger2 = this.eventLogger;
        eventLogger2.logEvent("PR_Search_Activated", bs.a_2.x(new zn.h_2<>("term", term)));
    }

    public final void buildUserProperties() {
        Map properties = this.userProperties;
        // A missing Service or user id falls back to an empty string, so auth0 is always set;
        // calling this again overwrites both keys rather than adding new ones.
        Service service = android.support.v4.media.b_2.e();
        String userId;
        if (service == null || (userId = service.getUserId()) == null) {
            userId = "";
        }
        properties.put("auth0", userId);
        // App label string resource, read through the Context given to the constructor.
        String string = this.context.getString(R.string.app_label);
        this.userProperties.put("app_name", string);
    }

    @Override
    public final void logPurchaseItem(String action, String direction, Article article, Article nextArticle, boolean isIssueViewList) {
        // Only an exact "swipe" gives BE_Stories_Swipe; any other action, including null, gives
        // BE_Stories_Navigate.
        String str = "swipe".equals(action) ? "BE_Stories_Swipe" : "BE_Stories_Navigate";
        String str2;
        // Fallback order: section name, then collections, then mCollectionNames, then "Online
        // stories". article.selectedIds must be non-null because isEmpty is called on it.
        if (article.getSectionName() != null) {
            str2 = article.getSectionName();
        } else {
            HashSet hashSet = article.selectedIds;
            if (!hashSet.isEmpty()) {
                str2 = (String) q.h0(article.selectedIds);
            } else {
                HashSet hashSet2 = article.excludedIds;
                if (hashSet2 != null && !hashSet2.isEmpty()) {
                    str2 = (String) q.h0(article.excludedIds);
                } else {
                    str2 = "Online stories";
                }
            }
        }
        String str3;
        // e.g. sectionName "World" with isIssueViewList true gives "World - Replicate text view";
        // no section name, with empty selectedIds and null excludedIds and false, gives "Online
        // stories - RSS feed".
        if (isIssueViewList) {
            str3 = "Replicate text view";
        } else if (!isIssueViewList) {
            str3 = "RSS feed";
        } else {
            throw new NoWhenBranchMatchedException();
        }
        String str4 = str2 + " - " + str3;
        EventLogger eventLogger2 = this.eventLogger;
        // The key "section name" contains a space and carries the combined label, not the raw
        // section.
        eventLogger2.logEvent(str, bs.a_2.x(new zn.h_2<>("direction", direction), new zn.h_2<>("section name", str4)));
    }

    @Override
    public final void markRead(Newspaper newspaper) {
        EventLogger eventLogger2 = this.eventLogger;
        zn.h_2[] pairs = new zn.h_2[1];
        pairs[0] = new zn.h_2<>("title", newspaper.getTitle());
        eventLogger2.logEvent("PR_Favorite_Added", bs.a_2.x(pairs));
    }

    @Override
    public final void logServiceEvent(String method, Service service) {
        EventLogger eventLogger2 = this.eventLogger;
        eventLogger2.logEvent("login", bs.a_2.x(new zn.h_2<>("method", method)));
    }

    @Override
    public final void openIssue(Activity context2, Newspaper newspaper) {
        trackScreen("Listen to " + newspaper.getTitle(), "PR_Listen");
    }

    @Override
    public final void showOffer(Activity context2, Article article) {
        // article must be non-null; its slug path is appended to the fixed text.
        trackScreen("Comments list for " + article.getSlugPath(), "PR_Comments");
    }

    @Override
    public final void logNavigation(Activity context2, String type, String term) {
        EventLogger eventLogger2 = this.eventLogger;
        eventLogger2.logEvent("PR_Search_Dropdown_Clicked", bs.a_2.x(new zn.h_2<>("type", type), new zn.h_2<>("name", term)));
    }

    @Override
    public final void openComment(Activity context2, Issue newspaper) {
        // Uses the issue's slug as screen name with class PR_Replica, logging screen_view directly
        // in the same shape that trackScreen produces.
        String slug = newspaper.getIssue().getSlug();
        zn.h_2[] pairs = new zn.h_2[1];
        Long date = newspaper.getIssue().getDate().getTime();
        pairs[0] = new zn.h_2<>("date", date);
        bs.a_2.x(pairs);
        EventLogger eventLogger2 = this.eventLogger;
        eventLogger2.logEvent("screen_view", bs.a_2.x(new zn.h_2<>("screen_name", slug), new zn.h_2<>("screen_class", "PR_Replica")));
    }

    @Override
    public final void showTab(Activity context2, String term, AnalyticsTracker.ContentTab contextName) {
        // e.g. term "rain" with a tab value "All" gives "Search Results for rain (All)".
        trackScreen("Search Results for " + term + " (" + contextName.getValue() + ")", "PR_Search");
    }

    @Override
    public final void markFavorite(Newspaper newspaper) {
        EventLogger eventLogger2 = this.eventLogger;
        zn.h_2[] pairs = new zn.h_2[1];
        pairs[0] = new zn.h_2<>("title", newspaper.getTitle());
        eventLogger2.logEvent("PR_Favorite_Removed", bs.a_2.x(pairs));
    }

    @Override
    public final void showCollection(Activity context2, Collection collection) {
        // Java string concatenation turns a null collection name into "Bookmarks - null".
        trackScreen("Bookmarks - " + collection.name, "PR_Bookmarks");
    }

    @Override
    public final void logRevenue(double amount, String currency) {
        EventLogger eventLogger2 = this.eventLogger;
        zn.h_2[] pairs = new zn.h_2[2];
        // amount is boxed as a Double, and EventLogger later sends it as decimal text, e.g. 4.5
        // becomes "4.5".
        pairs[0] = new zn.h_2<>("value", Double.valueOf(amount));
        pairs[1] = new zn.h_2<>("currency", currency);
        eventLogger2.logEvent("purchase", bs.a_2.x(pairs));
    }

    @Override
    public final void logScreenView(Activity context2) {
        // These screen_* names carry no class, so screenClass is null.
        trackScreen("screen_explore_publication_details", null);
    }

    @Override
    public final void logPaywallShown(Activity context2) {
        trackScreen("screen_explore_supplement_screen", null);
    }

    @Override
    public final void showPaywall(Activity context2, Article article) {
        String slug = article.getSlugPath();
        trackScreen(slug, "PR_Article_Text");
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void flushEvents() {
    }

    @Override
    public final void showOnboarding(Activity context2) {
        trackScreen("screen_auth_sign_in", null);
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
        EventLogger eventLogger2 = this.eventLogger;
        // With no parameters, the row holds only the user properties and the name.
        eventLogger2.logEvent("PR_All_Payment_Options", null);
    }

    @Override
    public final void logEvent(String from, String to) {
    }

    @Override
    public final void openSettings(Activity context2) {
        trackScreen("Downloaded", "PR_Downloaded");
    }

    @Override
    public final void showAccount(Activity context2) {
        trackScreen("screen_splash", null);
    }

    @Override
    public final void setOption(String event, boolean success) {
    }

    @Override
    public final void logOfflineAction(String oldName, String newName, AnalyticsTracker.OfflineEvent flowType) {
    }

    @Override
    public final void onAppForeground() {
    }

    @Override
    public final void onAppStarted() {
    }

    @Override
    public final void startSession() {
        EventLogger eventLogger2 = this.eventLogger;
        // Like resetUser, the row holds only the user properties and the name.
        eventLogger2.logEvent("PR_Signin_Form", null);
    }

    @Override
    public final void setPermissionState(AnalyticsTracker.PermissionState action) {
    }

    @Override
    public final void trackOffer(Article article) {
    }

    @Override
    public final void showHome(Activity context2) {
        trackScreen("screen_welcome", null);
    }

    @Override
    public final void onLogout() {
        trackScreen("screen_auth_sign_up", null);
    }

    @Override
    public final void identify(String section) {
        // e.g. section "Privacy" gives "Section - Privacy" under class PR_Settings.
        trackScreen("Section - " + section, "PR_Settings");
    }

    @Override
    public final void logOfflineEvent(boolean isDownload, String oldName, String newName, AnalyticsTracker.OfflineEvent flowType) {
    }

    @Override
    public final void trackDownload(Issue issue) {
    }

    @Override
    public final void setUserId(String userId) {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void showSubscriptions(Activity context2) {
        trackScreen("Accounts", "PR_Accounts");
    }

    @Override
    public final void setUserProperty(String key, String value) {
    }

    @Override
    public final void showTrial(Activity context2) {
        trackScreen("screen_home_latest_news", null);
    }

    @Override
    public final void resetTrial() {
        EventLogger eventLogger2 = this.eventLogger;
        // No parameters, so only the user properties and the name are sent.
        eventLogger2.logEvent("PR_Signup_Form", null);
    }

    @Override
    public final void openCampaign(Activity context2, Issue newspaper) {
        String slug = newspaper.getIssue().getSlug();
        // getIssue() must return non-null; the slug alone becomes the screen name.
        trackScreen(slug, "PR_Issue_Flow");
    }

    @Override
    public final void showSearch(Activity context2) {
        trackScreen("screen_expired_free_trial", null);
    }

    @Override
    public final void logCampaign(String issueDate, String site, String pageUrl, String name) {
    }

    @Override
    public final void showArticle(Activity context2, String title) {
        // title is used unchanged as the screen name, with class PR_Catalog.
        trackScreen(title, "PR_Catalog");
    }

    @Override
    public final void refreshFeed() {
    }

    @Override
    public final void clearSession() {
    }

    @Override
    public final void trackComment(Issue issue) {
    }

    @Override
    public final void showLogin(Activity context2) {
        // Fixed screen name and class, so every call logs the same screen_view row.
        trackScreen("My Subscription", "PR_MySubscriptions");
    }

    @Override
    public final void showRegister(Activity context2) {
        trackScreen("screen_home_latest_issues", null);
    }

    @Override
    public final void showSplash(Activity context2) {
        trackScreen("screen_free_trial", null);
    }

    @Override
    public final void clearCache() {
    }

    /**
     * As an inner class it reads the enclosing tracker's tableName and userProperties at send
     * time, so later changes to userProperties show up in later rows.
     */
    public final class EventLogger {

        // Merges the bundle values with the user properties, adds the event name and sends it as one row of the table.
        public final void logEvent(String eventName, Bundle bundle) {
            Iterable keys;
            Map map;
            // A null bundle, as resetUser, startSession and resetTrial pass, yields an empty
            // parameter map.
            if (bundle != null && (keys = bundle.keySet()) != null) {
                int capacity = z8.a_2.A(kotlin.collections.CollectionsKt.collectionSizeOrDefault(keys, 10));
                // The initial capacity is never below 16.
                int initialCapacity = capacity < 16 ? 16 : capacity;
                map = new LinkedHashMap<>(initialCapacity);
                for (String next : (Iterable<String>) keys) {
                    // Every value is stored through String.valueOf, so numbers become their text
                    // and a null value becomes the text "null".
                    map.put(next, String.valueOf(bundle.get(next)));
                }
            } else {
                map = new LinkedHashMap<>();
            }
            zl.j_2 client = zl.j_2.l();
            FirebaseTracker2 tracker = FirebaseTracker2.this;
            String table = tracker.tableName;
            // Kotlin's plus lets the right-hand map win on duplicate keys, so auth0 and app_name
            // from userProperties replace event parameters with those names.
            Map merged = MapsKt.plus(map, tracker.userProperties);
            zn.h_2 namePair = new zn.h_2<>("name", eventName);
            Map event;
            if (merged.isEmpty()) {
                event = z8.a_2.B(namePair);
            } else {
                // name is put after the merge, so it replaces any parameter or property that is
                // also called name.
                AbstractMap copy = new LinkedHashMap<>(merged);
                copy.put("name", eventName);
                event = copy;
            }
            // The row goes to the table named at construction.
            client.b(table, event);
            zl.j_2.l().m();
        }
    }
}
