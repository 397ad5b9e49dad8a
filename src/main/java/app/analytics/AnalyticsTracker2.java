/*
 * Turns app events into one-line text messages: each method with a body hands the category field
 * and a message to dt.a_2.a, mostly by passing category to dt.a_2.a.o and then the message to
 * dt.a_2.a.a. A message is an event name, often fixed, followed by argument values joined by
 * spaces. The three book search methods pass both in one two-argument call instead. The only other
 * state, mirovikController, is read fresh on each sponsor tap. Concatenation prints a null String
 * or enum argument as null, while arguments whose members are read must be non-null.
 */
package app.analytics;

import android.app.Activity;

import java.util.Locale;

import androidx.annotation.NonNull;

import app.article.Article;
import app.mirovik.HotspotManager;
import app.library.Issue;
import com.evsanor.pressreader.android.core.catalog.Newspaper;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;

/**
 * One instance serves all three interfaces, so the same object can be handed to analytics, sponsor
 * and search callers.
 */
public final class AnalyticsTracker2 implements
        AnalyticsTracker,
        SponsorTracker,
        SearchTracker {

    /**
     * Fixed tag sent with every message; public and final, so callers can read it but not change
     * it.
     */
    @NonNull
    public final String category = "Analytics";
    /**
     * Read only by the two sponsor tap methods, through status.zoneId and status.industry; nothing
     * here writes to it.
     */
    @NonNull
    public final HotspotManager mirovikController;

    /**
     * mirovikController must not be null. Its currentZone is read at each sponsor tap rather than
     * stored here, so a tap reports the zone that is current at tap time.
     */
    public AnalyticsTracker2(@NonNull HotspotManager mirovikController) {
        super();
        this.mirovikController = mirovikController;
    }

    /**
     * Emits one add_to_cart line: item id, name, category value, price, currency, quantity and
     * value, then the newspaper's content id, name and analytics category. item and its
     * itemCategory must be non-null; newspaper may be null.
     */
    @Override
    public void logPurchase(PurchaseItem item, Newspaper newspaper) {
        dt.a_2.a.o(category);
        // Each content field falls back to null on its own, so a newspaper with no category still
        // reports its id and name and only the last slot gets <NO CONTENT_CATEGORY>.
        String contentId = newspaper == null ? null : newspaper.cid;
        String contentName = newspaper == null ? null : newspaper.getName();
        String contentCategory = (newspaper == null || newspaper.category == null) ? null : newspaper.category.getAnalyticsName();
        // Locale.US keeps a dot as the decimal separator under any device locale, and %.2f always
        // gives two decimals: price 4.5 becomes 4.50, and 3.456 becomes 3.46.
        dt.a_2.a.a("add_to_cart "
                + item.itemId + " "
                + item.itemName + " "
                + item.itemCategory.getValue()+ " "
                + String.format(Locale.US, "%.2f", item.price) + " "
                + item.currency + " "
                + item.quantity + " "
                + String.format(Locale.US, "%.2f", item.value) + " "
                + (contentId == null ? "<NO CONTENT_ID>" : contentId) + " "
                + (contentName == null ? "<NO CONTENT_NAME>" : contentName) + " "
                + (contentCategory == null ? "<NO CONTENT_CATEGORY>" : contentCategory));
    }

    /**
     * Appends the article's slug path, so article must be non-null.
     */
    @Override
    public void showPaywall(Activity context, Article article) {
        dt.a_2.a.o(category);
        dt.a_2.a.a("screen_PR_Article_Text " + article.getSlugPath());
    }

    @Override
    public void trackWelcomeMessageTap(int listPosition, String title) {
        // A null or empty zoneId or industry is sent as 0, so the line always carries a value:
        // zoneId "" gives hotspotId=0. status itself must be non-null.
        String hotspotId = (mirovikController.status.zoneId == null || mirovikController.status.zoneId.length() == 0) ? "0" : mirovikController.status.zoneId;
        String industry =  (mirovikController.status.industry == null || mirovikController.status.industry.length() == 0) ? "0" : mirovikController.status.industry;

        dt.a_2.a.o(category);
        dt.a_2.a.a("PR_SponsorPDF_tap_WelcomeMessage for " + title + ", listPosition=" + listPosition + ", hotspotId=" + hotspotId + ", industry=" + industry + " ");
    }

    /**
     * newspaper must be non-null since getName is called on it; the same holds for openArticle,
     * updateArticle, markRead and markFavorite.
     */
    @Override
    public void openIssue(Activity context, Newspaper newspaper) {
        dt.a_2.a.o(category);
        dt.a_2.a.a("screen_PR_Listen " + newspaper.getName());
    }

    @Override
    public void showOffer(Activity context, Article article) {
        dt.a_2.a.o(category);
        dt.a_2.a.a("screen_PR_Comments " + article.getSlugPath());
    }

    @Override
    public void openArticle(Activity activity, Newspaper newspaper) {
        dt.a_2.a.o(category);
        dt.a_2.a.a("screen_PR_Issue_Order " + newspaper.getName());
    }

    /**
     * The boolean is printed as true or false, e.g. PR_AutoDownload_Switched followed by the name
     * and true.
     */
    @Override
    public void updateArticle(Newspaper newspaper, boolean setting) {
        dt.a_2.a.o(category);
        dt.a_2.a.a("PR_AutoDownload_Switched " + newspaper.getName() + " " + setting);
    }

    @Override
    public void trackSponsorCarouselTap(Activity activity, int listPosition, String title) {
        // Same defaulting as trackWelcomeMessageTap. For title Daily, position 2, a null zoneId
        // and industry Finance the line reads PR_SponsorPDF_tap_Carousel for Daily,
        // listPosition=2, hotspotId=0, industry=Finance with a trailing space.
        String hotspotId = (mirovikController.status.zoneId == null || mirovikController.status.zoneId.length() == 0) ? "0" : mirovikController.status.zoneId;
        String industry =  (mirovikController.status.industry == null || mirovikController.status.industry.length() == 0) ? "0" : mirovikController.status.industry;

        dt.a_2.a.o(category);
        dt.a_2.a.a("PR_SponsorPDF_tap_Carousel for " + title + ", listPosition=" + listPosition + ", hotspotId=" + hotspotId + ", industry=" + industry + " ");

    }

    @Override
    public void logDialogAction(@NonNull PaywallSource context, DialogAction dialogAction, HomeTab screenContext) {
        dt.a_2.a.o(category);
        dt.a_2.a.a("PR_Banner " + context.getValue() + " " + dialogAction.getValue() + " " + screenContext.getValue());
    }

    /**
     * Reads the title through getNewspaper, so both the Issue and the newspaper it returns must be
     * non-null; openComment follows the same path.
     */
    @Override
    public void openCampaign(Activity context, Issue newspaper) {
        dt.a_2.a.o(category);
        dt.a_2.a.a("screen_PR_Issue_Flow " + newspaper.getNewspaper().getTitle());
    }

    @Override
    public void markRead(Newspaper newspaper) {
        dt.a_2.a.o(category);
        dt.a_2.a.a("PR_Favorite_Added " + newspaper.getName());
    }

    @Override
    public void openComment(Activity context, Issue newspaper) {
        dt.a_2.a.o(category);
        dt.a_2.a.a("screen_PR_Replica " + newspaper.getNewspaper().getTitle());
    }

    @Override
    public void markFavorite(Newspaper newspaper) {
        dt.a_2.a.o(category);
        dt.a_2.a.a("PR_Favorite_Removed " + newspaper.getName());
    }

    /**
     * Reads the name field directly, so collection must be non-null; a null name prints as null.
     */
    @Override
    public void showCollection(Activity activity, Collection collection) {
        dt.a_2.a.o(category);
        dt.a_2.a.a("screen_PR_Bookmarks " + collection.name);
    }

    /**
     * revenue 12.5 with transactionID T1 gives ecommerce_purchase 12.50 T1, using the same
     * Locale.US two-decimal format as logPurchase.
     */
    @Override
    public void logRevenue(double revenue, String transactionID) {
        dt.a_2.a.o(category);
        dt.a_2.a.a("ecommerce_purchase " + String.format(Locale.US, "%.2f", revenue) + " " + transactionID);
    }

    @Override
    public void logScreenView(Activity activity) {
        dt.a_2.a.o(category);
        dt.a_2.a.a("screen_explore_publication_details");
    }

    /**
     * age is printed as a plain decimal with no padding, e.g. age=3 or age=-1.
     */
    @Override
    public void setProgress(int age) {
        dt.a_2.a.o(category);
        dt.a_2.a.a("PR_Issue_Date_Changed age=" + age);
    }

    @Override
    public void trackPremium(Issue issue) {
    }

    @Override
    public void trackSearchPublicationSeeAll() {
        dt.a_2.a.o(category);
        dt.a_2.a.a("PR_Search_Publication_SeeAll_Click");
    }

    @Override
    public void logSearch(String section) {
        dt.a_2.a.o(category);
        dt.a_2.a.a("PR_Main_Menu " + section);
    }

    @Override
    public void logPaywallShown(Activity activity) {
        dt.a_2.a.o(category);
        dt.a_2.a.a("screen_explore_supplement_screen");
    }

    /**
     * Sends a constant event; no state is kept, so calling it twice sends it twice.
     */
    @Override
    public void onAppStarted() {
        dt.a_2.a.o(category);
        dt.a_2.a.a("PR_TrialSubscriptionStarted");
    }

    @Override
    public void onAppForeground() {
        dt.a_2.a.o(category);
        dt.a_2.a.a("PR_SourceAndFeed");
    }

    @Override
    public void showOnboarding(Activity activity) {
        dt.a_2.a.o(category);
        dt.a_2.a.a("screen_auth_sign_in");
    }

    @Override
    public void setPremiumStatus(boolean status) {
        dt.a_2.a.o(category);
        dt.a_2.a.a("PR_Account_Delete");
    }

    @Override
    public void setNotificationsEnabled(boolean enabled) {
        dt.a_2.a.o(category);
        dt.a_2.a.a("PR_Auto_Translated_On");
    }

    @Override
    public void clearSession() {
        dt.a_2.a.o(category);
        dt.a_2.a.a("PR_SingleIssuePurchased");
    }

    @Override
    public void resetUser() {
        dt.a_2.a.o(category);
        dt.a_2.a.a("PR_All_Payment_Options");
    }

    @Override
    public void logEvent(String source, String target) {
        dt.a_2.a.o(category);
        dt.a_2.a.a("PR_Translate " + source + " to " + target);
    }

    /**
     * Only method whose event name comes from the caller: name click and value home give click
     * home, and a null name prints as null.
     */
    @Override
    public void logNamedEvent(String name, String value) {
        dt.a_2.a.o(category);
        dt.a_2.a.a(name + " " + value);
    }

    @Override
    public void openSettings(Activity activity) {
        dt.a_2.a.o(category);
        dt.a_2.a.a("screen_PR_Downloaded");
    }

    /**
     * Skips the separate dt.a_2.a.o call and passes category with the message in one two-argument
     * call, as trackSearchBookClick and trackSearchBookSeeAll do too.
     */
    @Override
    public void trackSearchBookTabClick() {
        dt.a_2.a.a(category, "PR_SearchBookTabClick");
    }

    @Override
    public void logSubscription(String method) {
        dt.a_2.a.o(category);
        dt.a_2.a.a("event_sign_up  method=" + method);
    }

    @Override
    public void showAccount(Activity activity) {
        dt.a_2.a.o(category);
        dt.a_2.a.a("screen_splash");
    }

    @Override
    public void setOption(String email, boolean authorized) {
        dt.a_2.a.o(category);
        dt.a_2.a.a("PR_Email_Permission " + email + " " + authorized);
    }

    @Override
    public void trackSearchArticleTab() {
        dt.a_2.a.o(category);
        dt.a_2.a.a("PR_Search_Article_Tab_Click");
    }

    @Override
    public void logOfflineAction(String dateText, String currency, OfflineEvent eventValue) {
        dt.a_2.a.o(category);
        dt.a_2.a.a("PR_Auto_Translation_Pair_Remove");
    }

    /**
     * fromVoice is printed as true or false, e.g. PR_SearchBookClick true, through the same
     * two-argument call.
     */
    @Override
    public void trackSearchBookClick(boolean fromVoice) {
        dt.a_2.a.a(category, "PR_SearchBookClick " + fromVoice);
    }

    @Override
    public void trackSearchArticleSeeAll() {
        dt.a_2.a.o(category);
        dt.a_2.a.a("PR_Search_Article_SeeAll_Click");
    }

    @Override
    public void refreshFeed() {
        dt.a_2.a.o(category);
        dt.a_2.a.a("PR_Threshold_30articlesFeed");
    }

    /**
     * kind is printed via its toString; a null kind or shareBody appears as null.
     */
    @Override
    public void logContent(ContentKind kind, String shareBody) {
        dt.a_2.a.o(category);
        dt.a_2.a.a("PR_Shared " + kind + " " + shareBody);
    }

    @Override
    public void flushEvents() {
        dt.a_2.a.o(category);
        dt.a_2.a.a("PR_PremiumSubscriptionPurchased");
    }

    /**
     * Appends fromVoice like the other search click methods, e.g. PR_Search_Article_Click false.
     */
    @Override
    public void trackSearchArticleClick(boolean fromVoice) {
        dt.a_2.a.o(category);
        dt.a_2.a.a("PR_Search_Article_Click " + fromVoice);
    }

    @Override
    public void startSession() {
        dt.a_2.a.o(category);
        dt.a_2.a.a("event_PR_Signin_Form");
    }

    @Override
    public void openPublication(Activity context, String term) {
        dt.a_2.a.o(category);
        dt.a_2.a.a("PR_Search_Activated " + term);
    }

    @Override
    public void trackSearchInterestTab() {
        dt.a_2.a.o(category);
        dt.a_2.a.a("PR_Search_Interest_Tab_Click");
    }

    @Override
    public void trackSearchResults() {
        dt.a_2.a.o(category);
        dt.a_2.a.a("PR_Search_Results");
    }

    @Override
    public void setPermissionState(PermissionState action) {
        dt.a_2.a.o(category);
        dt.a_2.a.a("PR_Auto_Translation_Pair_PopUp");
    }

    @Override
    public void trackOffer(Article article) {
        dt.a_2.a.o(category);
        dt.a_2.a.a("PR_Bookmark_Changed added for " + article.getSlugPath());
    }

    @Override
    public void showHome(Activity activity) {
        dt.a_2.a.o(category);
        dt.a_2.a.a("screen_welcome");
    }

    /**
     * The line is storiesNavigation followed by textName and parentText, e.g. storiesNavigation
     * Sports News.
     */
    @Override
    public void logPurchaseItem(String textName, String parentText,
                                            Article text, Article storyItem, boolean exactItem) {
        dt.a_2.a.o(category);
        dt.a_2.a.a("storiesNavigation " + textName + " " + parentText);
    }

    @Override
    public void trackSearchHistoryTermClick() {
        dt.a_2.a.o(category);
        dt.a_2.a.a("PR_Search_History_Term_Click");
    }

    @Override
    public void onLogout() {
        dt.a_2.a.o(category);
        dt.a_2.a.a("screen_auth_sign_up");
    }

    @Override
    public void identify(String name) {
        dt.a_2.a.o(category);
        dt.a_2.a.a("screen_PR_Settings " + name);
    }

    @Override
    public void logOfflineEvent(boolean remove, String fromLangStringName, String toLangStringName, OfflineEvent source) {
        dt.a_2.a.o(category);
        dt.a_2.a.a("PR_Auto_Translation_Pair");
    }

    /**
     * Count then flag: 7 articles by voice give PR_Search_Article_Loaded 7 true, and a count of 0
     * is sent as 0.
     */
    @Override
    public void trackSearchArticleLoaded(int articlesCount, boolean fromVoice) {
        dt.a_2.a.o(category);
        dt.a_2.a.a("PR_Search_Article_Loaded " + articlesCount + " " + fromVoice);
    }

    @Override
    public void trackDownload(Issue issue) {
    }

    /**
     * method goes right after method= with no space, e.g. event_login method=email.
     */
    @Override
    public void logServiceEvent(String method, Service service) {
        dt.a_2.a.o(category);
        dt.a_2.a.a("event_login method=" + method);
    }

    /**
     * userId is appended after one space; a null userId prints as null.
     */
    @Override
    public void setUserId(String userId) {
        dt.a_2.a.o(category);
        dt.a_2.a.a("PR_UI_SubscribeToReadButton " + userId);
    }

    @Override
    public void showSubscriptions(Activity activity) {
        dt.a_2.a.o(category);
        dt.a_2.a.a("screen_PR_Accounts");
    }

    @Override
    public void onResume() {
        dt.a_2.a.o(category);
        dt.a_2.a.a("PR_Threshold_10articlesFeed");
    }

    @Override
    public void trackSearchPublicationTab() {
        dt.a_2.a.o(category);
        dt.a_2.a.a("PR_Search_Publication_Tab_Click");
    }

    @Override
    public void trackSearchInterestSeeAll() {
        dt.a_2.a.o(category);
        dt.a_2.a.a("PR_Search_Interest_SeeAll_Click");
    }

    /**
     * property and value follow the event name in that order, separated by single spaces.
     */
    @Override
    public void setUserProperty(String property, String value) {
        dt.a_2.a.o(category);
        dt.a_2.a.a("PR_Payment_Restore " + property + " " + value);
    }

    @Override
    public void showTrial(Activity activity) {
        dt.a_2.a.o(category);
        dt.a_2.a.a("screen_home_latest_news");
    }

    @Override
    public void resetTrial() {
        dt.a_2.a.o(category);
        dt.a_2.a.a("event_PR_Signup_Form");
    }

    /**
     * navigationName then param, e.g. PR_Search_Dropdown_Clicked Top World.
     */
    @Override
    public void logNavigation(Activity activity, String navigationName, String param) {
        dt.a_2.a.o(category);
        dt.a_2.a.a("PR_Search_Dropdown_Clicked " + navigationName + " " + param);
    }

    @Override
    public void showSearch(Activity context) {
        dt.a_2.a.o(category);
        dt.a_2.a.a("screen_expired_free_trial");
    }

    @Override
    public void trackSearchPublicationClick(boolean fromVoice) {
        dt.a_2.a.o(category);
        dt.a_2.a.a("PR_Search_Publication_Click " + fromVoice);
    }

    @Override
    public void logCampaign(String title, String source, String name, String characteristics) {
        dt.a_2.a.o(category);
        dt.a_2.a.a("PR_Translated_Issue");
    }

    /**
     * targetName follows after one space; a null targetName prints as null.
     */
    @Override
    public void showArticle(Activity context, String targetName) {
        dt.a_2.a.o(category);
        dt.a_2.a.a("screen_PR_Catalog " + targetName);
    }

    /**
     * tab is printed through its toString after the word on, e.g. screen_PR_Search Top on followed
     * by the tab's text.
     */
    @Override
    public void showTab(Activity context, String selectedTab, @NonNull ContentTab tab) {
        dt.a_2.a.o(category);
        dt.a_2.a.a("screen_PR_Search " + selectedTab + " on " + (tab));
    }

    @Override
    public void showLogin(Activity activity) {
        dt.a_2.a.o(category);
        dt.a_2.a.a("screen_PR_MySubscriptions");
    }

    @Override
    public void showRegister(Activity activity) {
        dt.a_2.a.o(category);
        dt.a_2.a.a("screen_home_latest_issues");
    }

    /**
     * Like the other argument-free methods, sends one constant event per call.
     */
    @Override
    public void stop() {
        dt.a_2.a.o(category);
        dt.a_2.a.a("PR_Threshold_10issuesopen");
    }

    @Override
    public void trackSearchInterestClick(boolean fromVoice) {
        dt.a_2.a.o(category);
        dt.a_2.a.a("PR_Search_Interest_Click " + fromVoice);
    }

    @Override
    public void showSplash(Activity activity) {
        dt.a_2.a.o(category);
        dt.a_2.a.a("screen_free_trial");
    }

    @Override
    public void pause() {
        dt.a_2.a.o(category);
        dt.a_2.a.a("PR_BundleSubscriptionPurchased");
    }

    /**
     * Uses the two-argument call with category, like the other book search methods.
     */
    @Override
    public void trackSearchBookSeeAll() {
        dt.a_2.a.a(category, "PR_Search_BookSeeAllClick");
    }

    @Override
    public void trackComment(Issue issue) {
        dt.a_2.a.o(category);
        dt.a_2.a.a("trackReplicaPage");
    }

    @Override
    public void clearCache() {
    }
}
