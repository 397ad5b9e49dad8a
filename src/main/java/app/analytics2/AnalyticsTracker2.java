/*
 * Sends analytics screen views, and a few events, for app navigation and reading. It uses a
 * Tracker that the constructor creates only when analytics is enabled and the tracking id is
 * non-empty. Many interface methods map to a fixed screen path, or to a path built from their
 * arguments, and call sendScreen; showPaywall and trackComment also call sendEvent. sendScreen and
 * sendEvent build a hit and pass it to sendScreenViewHit or sendEventHit. Those two add the
 * instance id, the account key and country, and the active subscription's country and tag, then
 * hand the hit to the tracker. When a service exists without a user account, they pass the hit to
 * a consumer subscribed on that service's subscription status instead of sending it.
 */
package app.analytics2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

import kotlin.text.Regex;

import com.google.android.gms.internal.gtm.zzbx;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;

import app.accounts.consent.SendScreenConsumer;

import app.config.AppConfig;
import app.account.UserAccount;

import app.analytics.AnalyticsTracker;

import app.mirovik.HotspotManager;

import app.billing.SendEventConsumer;

import app.mirovik.model.Subscription;

import mo.Intrinsics;

import app.article.Article;
import app.article.Page;
import app.article.TextBlock;

import com.evsanor.pressreader.android.core.catalog.Newspaper;

import app.library.Issue;

import w5.Tracker;

import app.feed.SubscriptionStatus;

import app.config.AppConfiguration;

import java.util.ArrayList;

public final class AnalyticsTracker2 implements AnalyticsTracker {
    /**
     * Null when analytics is disabled, when the tracking id is missing or empty, or when setup
     * threw; sendScreen and sendEvent check it first, so a null tracker makes them do nothing.
     */
    public Tracker tracker;
    /**
     * Its status Subscription supplies the country and tag added to each hit sent while it is
     * active, so status must be non-null whenever a hit is sent.
     */
    public final HotspotManager appSettings;
    /**
     * Supplies generatedId, which is attached to each sent hit at index 1 when it is non-null.
     */
    public final AppConfig appInfo;

    public AnalyticsTracker2(Context context, AppConfiguration appConfiguration, HotspotManager appSettings, AppConfig appInfo) {
        this.appSettings = appSettings;
        this.appInfo = appInfo;
        try {
            final AppConfiguration.Analytics analytics = appConfiguration.analytics;
            final String trackingId = analytics.trackingId;
            // Returning here leaves tracker null, which turns off all sending; for example,
            // enabled true with an empty trackingId stops at the length() <= 0 test.
            if (!analytics.enabled || trackingId == null || trackingId.length() <= 0) return;
            // Static read kept for class initialization.
            ArrayList runnables = w5.a_2.h;
            // The Tracker is built from googleAnalytics.d and the tracking id, and zzW is called
            // while holding the lock on googleAnalytics, so no other code synchronized on that
            // object runs during creation.
            w5.g_2 googleAnalytics = zzbx.zzg(context).zzc();
            Tracker newTracker;
            synchronized (googleAnalytics) {
                newTracker = new Tracker(googleAnalytics.d, trackingId);
                newTracker.zzW();
            }
            newTracker.a = true;
            // The field is assigned only after every setup step succeeds. Any Throwable above goes
            // to dt.a_2.a.d and the catch resets the field to null, so the constructor itself
            // never throws.
            this.tracker = newTracker;
        } catch (Throwable throwable) {
            dt.a_2.a.d(throwable);
            tracker = null;
        }

    }

    /**
     * Interface members with empty bodies, or with bodies that only call Intrinsics.f on their
     * arguments, send nothing to the tracker.
     */
    @Override
    public void setProgress(int progress) {

    }

    @Override
    public void updateArticle(Newspaper newspaper, boolean z) {

    }

    @Override
    public void markRead(Newspaper newspaper) {

    }

    @Override
    public void markFavorite(Newspaper newspaper) {

    }

    @Override
    public void logContent(ContentKind content, String title) {
        Intrinsics.f(content, "content");
        Intrinsics.f(title, "title");
    }

    @Override
    public void logCampaign(String str, String str2, String str3, String str4) {

    }

    @Override
    public void logSearch(String str) {

    }

    @Override
    public void logRevenue(double d, String str) {

    }

    @Override
    public void startSession() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void clearCache() {

    }

    @Override
    public void setUserId(String str) {

    }

    @Override
    public void clearSession() {

    }

    @Override
    public void logScreenView(Activity activity) {
        // From here on, methods that send a fixed screen name ignore their arguments; the string
        // passed, not the method name, decides which screen is reported.
        this.sendScreen("screen_explore_publication_details");
    }

    @Override
    public void showHome(Activity activity) {
        this.sendScreen("screen_welcome");
    }

    @Override
    public void showTrial(Activity activity) {
        this.sendScreen("screen_home_latest_news");
    }

    @Override
    public void showRegister(Activity activity) {
        this.sendScreen("screen_home_latest_issues");
    }

    @Override
    public void onLogout() {
        this.sendScreen("screen_auth_sign_up");
    }

    @Override
    public void showLogin(Activity activity) {
        this.sendScreen("/newsapp/manage_subscriptions");
    }

    @Override
    public void showSplash(Activity activity) {
        this.sendScreen("screen_free_trial");
    }

    @Override
    public void logSubscription(String subscriptionType) {
        // subscriptionType is not part of the screen, so every subscription reports the same path.
        this.sendScreen("/newsapp/authorize/successful");
    }

    @Override
    public void logPaywallShown(Activity activity) {
        this.sendScreen("screen_explore_supplement_screen");
    }

    @Override
    public void logDialogAction(PaywallSource card, DialogAction action, HomeTab context) {
        Intrinsics.f(card, "card");
        Intrinsics.f(action, "action");
        Intrinsics.f(context, "context");
    }

    @Override
    public void showSubscriptions(Activity activity) {
        this.sendScreen("/newsapp/settings/accounts");
    }

    @Override
    public void showSearch(Activity activity) {
        this.sendScreen("screen_expired_free_trial");
    }

    @Override
    public void trackOffer(Article article) {
        Intrinsics.f(article, "article");
    }

    @Override
    public void showPaywall(Activity context, Article article) {
        Intrinsics.f(context, "context");
        Intrinsics.f(article, "article");
        Issue issue;
        // Only an issue whose getCachedData returns non-null selects the section path; an article
        // with no issue, or with no cached data, takes the feed path.
        final app.article.Issue articleIssue = article.issue;
        if (articleIssue != null) {
            issue = articleIssue.getCachedData();
        } else {
            issue = null;
        }

        TextBlock textBlock = article.getTitle(true);
        if (issue != null) {
            // With cached issue data present, endPage must be non-null; its number and section
            // locate the read position.
            final Page endPage = article.endPage;
            final int pageNum = endPage.number;
            final String sectionTitle = endPage.section;
            Intrinsics.e(sectionTitle, "sectionTitles");
            // The "section/<title>/" segment is left out when kotlin.text.StringsKt.isBlank holds for the section
            // title.
            String str = (!kotlin.text.StringsKt.isBlank(sectionTitle) ? "section/" + sectionTitle + "/" : "") + "page/" + pageNum + "/text" + textBlock;
            // Example: section "Sports", page 12 and a textBlock whose string form is T give
            // "/newsapp/read/section/section/Sports/page/12/textT", because the prefix here
            // already ends in section/ and str starts with section/ again.
            sendScreen("/newsapp/read/section/" + str);
            // Every page read from a cached issue sends the same event label, while the feed
            // branch uses the full screen path as its label.
            sendEvent("Text", "pageView");
        } else {
            // Example: a textBlock whose string form is "Title" yields "/newsapp/read/feed/Title",
            // which is sent both as the screen and as the event label.
            String screen = "/newsapp/read/feed/" + textBlock;
            sendScreen(screen);
            sendEvent("Feed", screen);
        }
    }

    @Override
    public void showOffer(Activity context, Article article) {
        Intrinsics.f(context, "context");
        Intrinsics.f(article, "article");
        // The screen is keyed by the article's slug path; for example, slug path "world/story"
        // gives "/newsapp/comments/world/story".
        this.sendScreen("/newsapp/comments/" + article.getSlugPath());
    }

    @Override
    public void trackPremium(Issue issue) {

    }

    /**
     * A null issue is accepted: num stays null, the screen becomes "/newsapp/read/page/null" and
     * the event label is "null".
     */
    @Override
    public void trackComment(Issue issue) {
        String title = null;
        Integer num;
        if (issue != null) {
            num = issue.currentPage;
        } else {
            num = null;
        }
        if (issue != null) {
            title = issue.getTitle();
        }
        // Only whether a title exists matters: a non-empty title adds the literal "section//"
        // without the title text. Example: page 7 with title "Daily" gives
        // "/newsapp/read/section//page/7".
        String str = (title != null && title.length() != 0) ? "section//" : "";

        this.sendScreen("/newsapp/read/" + str + "page/" + num);
        // String.valueOf receives the Integer as an Object, so a null page gives the label "null"
        // instead of throwing.
        this.sendEvent("Page", String.valueOf(num));
    }

    @Override
    public void showCollection(Activity activity, Collection collection) {
        // collection must be non-null; its name follows "/newsapp/bookmarks/" in the screen path.
        this.sendScreen(android.support.v4.media.b_2.h("/newsapp/bookmarks/").append(collection.name).toString());
    }

    @Override
    public void showAccount(Activity context) {
        this.sendScreen("screen_splash");
    }

    @Override
    public void onAppStarted() {

    }

    @Override
    public void onAppForeground() {

    }

    @Override
    public void resetTrial() {
        this.sendScreen("/newsapp/singup");
    }

    @Override
    public void resetUser() {
        this.sendScreen("/newsapp/authorize");
    }

    @Override
    public void showOnboarding(Activity context) {
        sendScreen("screen_auth_sign_in");
    }

    @Override
    public void showArticle(Activity context, String issueId) {
        // A null issueId is concatenated as the text "null".
        sendScreen("/newsapp/publications/" + issueId);
    }

    @Override
    public void openArticle(Activity context, Newspaper newspaper) {
        Intrinsics.f(newspaper, "newspaper");
        // Keyed by the newspaper's cid; openIssue below builds a "/newsapp/listen/" path from the
        // same id.
        String str = "/newsapp/order/" + newspaper.getCid();
        sendScreen(str);
    }

    @Override
    public void openComment(Activity context, Issue newspaper) {
        Intrinsics.f(context, "context");
        Intrinsics.f(newspaper, "newspaper");
        // openComment and openCampaign differ only in the suffix, "/replica" here and "/textview"
        // below; getPublication() must return non-null.
        String issue2 = "/newsapp/issue/" + newspaper.getPublication().getId() + "/replica";
        sendScreen(issue2);
    }

    @Override
    public void openCampaign(Activity context, Issue newspaper) {
        Intrinsics.f(context, "context");
        Intrinsics.f(newspaper, "newspaper");
        String issue2 = "/newsapp/issue/" + newspaper.getPublication().getId() + "/textview";
        sendScreen(issue2);
    }

    @Override
    public void openIssue(Activity context, Newspaper newspaper) {
        Intrinsics.f(context, "context");
        String issue = "/newsapp/listen/" + newspaper.getCid();
        sendScreen(issue);
    }

    @Override
    public void openPublication(Activity context, String term) {
        Intrinsics.f(context, "context");
        Intrinsics.f(term, "term");

    }

    @Override
    public void openSettings(Activity context) {
        sendScreen("/newsapp/downloaded");
    }

    @Override
    public void trackDownload(Issue issue) {

    }

    @Override
    public void logOfflineAction(String action, String cid, OfflineEvent flowType) {

    }

    @Override
    public void logOfflineEvent(boolean hasInternetConnection, String publicationId, String issueId, OfflineEvent flowType) {
        Intrinsics.f(flowType, "flowType");
    }

    @Override
    public void flushEvents() {
    }

    @Override
    public void logNavigation(Activity context, String cid, String term) {
        Intrinsics.f(context, "context");
        Intrinsics.f(term, "term");
    }

    @Override
    public void showTab(Activity context, String cid, ContentTab contextName) {
        Intrinsics.f(contextName, "contextName");
        // Example: a tab whose getValue() is "all" with cid "1001" gives
        // "/newsapp/search/all/1001"; a null cid appears as "null".
        sendScreen("/newsapp/search/" + contextName.getValue() + "/" + cid);
    }

    @Override
    public void identify(String section) {
        Intrinsics.f(section, "section");
        // The section string is appended unchanged, spaces included, after the capitalised
        // "Settings" segment.
        sendScreen("/newsapp/Settings/" + section);
    }

    @Override
    public void setPermissionState(PermissionState action) {
        Intrinsics.f(action, "action");
    }

    @Override
    public void setPremiumStatus(boolean isSubscriber) {

    }

    @Override
    public void setNotificationsEnabled(boolean isSubscriber) {

    }

    @Override
    public void setUserProperty(String str, String str2) {

    }

    @Override
    public void setOption(String name, boolean enabled) {

    }

    @Override
    public void logEvent(String from, String to) {
        Intrinsics.f(from, "from");
        Intrinsics.f(to, "to");
    }

    @Override
    public void logPurchase(PurchaseItem purchaseItem, Newspaper newspaper) {

    }

    @Override
    public void logPurchaseItem(String str, String str2, Article article, Article article2, boolean z) {

    }

    @Override
    public void refreshFeed() {

    }

    @Override
    public void logServiceEvent(String method, Service service) {
        Intrinsics.f(method, "method");
        Intrinsics.f(service, "service");
        // method becomes the last path segment; service is only passed to Intrinsics.f and does
        // not appear in the path.
        this.sendScreen("/newsapp/authorize/" + method);
    }

    /**
     * The screen name is set on the tracker under "&cd" and also on the screen-view hit, so a
     * deferred hit keeps its own screen name. Errors are logged so analytics never throws into callers.
     */
    public final void sendScreen(String screen) {
        try {

            final Tracker tracker = this.tracker;
            if (tracker != null) {
                tracker.c("&cd", screen);
                w5.d_2 hit = new w5.d_2();
                hit.b("&cd", screen);
                // Passing false means the hit is deferred, not sent, when the current service has
                // no user account.
                sendScreenViewHit(hit, false);
            }
        } catch (Throwable throwable) {
            dt.a_2.a.d(throwable);
        }

    }

    /**
     * Sends the event hit at once when bool is true, when the service from
     * android.support.v4.media.b_2.e() is null, or when that service has a userAccount; only a
     * service without an account defers it. Callers in this file always pass false. The immediate
     * path puts instanceID at index 1, the account key at 4, the account country at 5, and the
     * active subscription's country and tag at 2 and 3, then hands hit.a() to the tracker.
     */
    @SuppressLint("CheckResult")
    public final void sendEventHit(w5.b_2 hit, boolean bool) {
        String issueKey;
        final Service service = android.support.v4.media.b_2.e();
        if (((bool || service == null || service.userAccount != null))) {
            final String instanceID = this.appInfo.generatedId;
            if (instanceID != null) {
                hit.c(1, instanceID);
            }

            // The service is read again, so the account fields come from the value current at this
            // point, not from the one tested above.
            Service service2 = android.support.v4.media.b_2.e();
            if ((service2 != null ? service2.userAccount : null) != null) {

                UserAccount status = service2.userAccount;
                if (status != null) {
                    issueKey = buildIssueKey(status);
                    hit.c(4, issueKey);
                    String country2 = status.getCountry();
                    if (country2 != null) {
                        hit.c(5, country2);
                    }
                } else {
                    final dt.a_2.a_3 logSink = dt.a_2.a;
                    logSink.o("GA");
                    logSink.c("Status is null");
                }
            }
            // Subscription fields are added only while isActive() holds; an inactive subscription
            // leaves indexes 2 and 3 unset.
            final Subscription currentZone = this.appSettings.status;
            if (currentZone.isActive()) {
                hit.c(2, currentZone.country);
                hit.c(3, currentZone.tag);
            }
            final Tracker tracker = this.tracker;
            if (tracker != null) {
                // The tracker is read into a local and null-checked here as well, because this
                // public method can be called without going through sendEvent.
                tracker.b(hit.a());
            }

        } else {
            // Deferred path: the hit goes to a SendEventConsumer built with this object and type
            // 2, subscribed through jn.f_2 and jn.b_2 on the service's status source; nothing is
            // sent from this method.
            d9.a_2 statusSource = SubscriptionStatus.createStatusSource(service);
            d9.a_2 callback3 = new jn.f_2<>(statusSource);
            final SendEventConsumer dispatchCallback = new SendEventConsumer(this, hit, 2);
            callback3.f(new jn.b_2<>(dispatchCallback));
        }
    }

    /**
     * Follows the same rules and index layout as sendEventHit, applied to a screen-view hit; the
     * deferred path uses a SendScreenConsumer with type 1 instead.
     */
    @SuppressLint("CheckResult")
    public final void sendScreenViewHit(w5.d_2 hit, boolean bool) {
        String issueKey;
        final Service service = android.support.v4.media.b_2.e();
        if ((bool || service == null || service.userAccount != null)) {
            String instanceID = this.appInfo.generatedId;
            if (instanceID != null) {
                hit.c(1, instanceID);
            }

            Service service2 = android.support.v4.media.b_2.e();
            if ((service2 != null ? service2.userAccount : null) != null) {
                UserAccount status = service2.userAccount;
                if (status != null) {
                    issueKey = buildIssueKey(status);
                    hit.c(4, issueKey);
                    String country = status.getCountry();
                    if (country != null) {
                        hit.c(5, country);
                    }
                } else {
                    final dt.a_2.a_3 logSink = dt.a_2.a;
                    logSink.o("GA");
                    logSink.c("Status is null");
                }
            }
            final Subscription currentZone = this.appSettings.status;
            if (currentZone.isActive()) {
                hit.c(2, currentZone.country);
                hit.c(3, currentZone.tag);
            }
            final Tracker tracker = this.tracker;
            if (tracker != null) {
                tracker.b(hit.a());
            }

        } else {
            d9.a_2 statusSource = SubscriptionStatus.createStatusSource(service);
            d9.a_2 callback3 = new jn.f_2<>(statusSource);
            final SendScreenConsumer dispatchCallback = new SendScreenConsumer(this, hit, 1);
            callback3.f(new jn.b_2<>(dispatchCallback));
        }
    }

    /**
     * Builds the account key sent at index 4: the Regex removes every whitespace character from
     * accountName, then '-' and planId follow. Example: "City Desk" with planId 42 gives
     * "CityDesk-42", and a null accountName gives "null-42".
     */
    public final String buildIssueKey(UserAccount status) {
        final String name = status.accountName;
        final String nameNoSpace = name != null ? new Regex("\\s").replace(name, "") : null;
        return nameNoSpace + '-' + status.planId;
    }

    public final void sendEvent(String action, String str2) {
        try {
            final Tracker tracker = this.tracker;
            if (tracker != null) {
                final w5.b_2 eventHit = new w5.b_2();
                // The hit fields use the event keys for action, category, label and value. The
                // category is always "Reading", and the value is "0", the string that
                // Long.toString(0L) yields.
                eventHit.b("&ea", action);
                eventHit.b("&ec", "Reading");
                eventHit.b("&el", str2);
                eventHit.b("&ev", Long.toString(0L));
                // Passes false, so a service without an account defers the event just as
                // sendScreen does.
                sendEventHit(eventHit, false);
            }
        } catch (Throwable e) {
            dt.a_2.a.d(e);
        }
    }
}
