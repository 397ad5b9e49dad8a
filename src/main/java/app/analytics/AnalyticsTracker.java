/*
 * Declares the contract through which app code reports analytics events, such as screen views,
 * content opens, purchases, paywall dialogs, offline downloads, and session and user changes. Most
 * methods are abstract. The default methods either forward a caller-facing name to another slot
 * (trackArticleOpened calls showPaywall) or build a name and a value string for logNamedEvent,
 * which does nothing unless an implementation overrides it. The nested enums give each option a
 * fixed text through getValue, and PurchaseItem carries one bought product into logPurchase.
 */
package app.analytics;

import android.app.Activity;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;

import mo.Intrinsics;

import app.article.Article;

import com.evsanor.pressreader.android.core.catalog.Newspaper;

import app.library.Issue;

/**
 * Implementations must supply every abstract method; the only methods with bodies are the default
 * ones declared after flushEvents.
 */
public interface AnalyticsTracker {

    /**
     * Records content of the given kind; trackShare and trackContent also land here, putting a
     * title into the articleId parameter.
     */
    void logContent(ContentKind kind, String articleId);

    void setUserId(String userId);

    void resetUser();

    void setUserProperty(String propertyName, String value);

    void clearSession();

    void identify(String userId);

    void startSession();

    void refreshFeed();

    void openIssue(Activity activity, Newspaper newspaper);

    /**
     * Also reached through trackTextViewOpened, with the same activity and issue.
     */
    void openCampaign(Activity activity, Issue issue);

    void openArticle(Activity activity, Newspaper newspaper);

    void markFavorite(Newspaper newspaper);

    void updateArticle(Newspaper newspaper, boolean isBrowse);

    void openComment(Activity activity, Issue issue);

    void setNotificationsEnabled(boolean enabled);

    void openSettings(Activity activity);

    void trackOffer(Article article);

    void trackDownload(Issue issue);

    /**
     * Also reached through trackPageChanged, so a page change arrives here as trackComment(issue).
     */
    void trackComment(Issue issue);

    void trackPremium(Issue issue);

    void logDialogAction(PaywallSource paywallSource, DialogAction dialogAction, HomeTab homeTab);

    void onResume();

    /**
     * Abstract, unlike logNamedEvent, so every tracker has to handle it.
     */
    void logEvent(String name, String value);

    void logPaywallShown(Activity activity);

    void logNavigation(Activity activity, String screen, String source);

    void showArticle(Activity activity, String articleId);

    void showSubscriptions(Activity activity);

    void showCollection(Activity activity, Collection collection);

    /**
     * Same inputs as logOfflineAction plus a leading success flag.
     */
    void logOfflineEvent(boolean success, String type, String id, OfflineEvent offlineEvent);

    void logOfflineAction(String type, String id, OfflineEvent offlineEvent);

    void logCampaign(String source, String medium, String campaign, String content);

    void flushEvents();

    /** An event of the app under its own name (an option, a button, a step), with its value; trackers without named events drop it. */
    default void logNamedEvent(String name, String value) {
    }

    /** Media playback step (e.g. "firstStart") of an audio or video item, as a named event. */
    default void trackPlayback(app.article.MediaAnalytics.MediaKind kind, String action, String sourceId, String sourceName, String sourceType) {
        // The name is the kind's constant name, an underscore and the action; the value joins
        // sourceType, sourceId and sourceName with colons, in that order. For sourceType
        // "podcast", sourceId "42" and sourceName "Morning", the value is "podcast:42:Morning". A
        // null part appears as the text "null".
        logNamedEvent(kind.name() + "_" + action, sourceType + ":" + sourceId + ":" + sourceName);
    }

    // The callers' names for some slots (matched by the events each slot sends).
    default void trackShare(ContentKind kind, String title) {
        // Forwards unchanged, so a share reaches trackers as an ordinary logContent call of the
        // same kind.
        logContent(kind, title);
    }

    default void trackContent(ContentKind kind, String title) {
        // Same forwarding as trackShare; an implementation cannot tell the two callers apart.
        logContent(kind, title);
    }

    default void trackCommentsOpened(Activity activity, Article article) {
        // Routes to showOffer with the same activity and article, so overriding showOffer is what
        // records a comments open.
        showOffer(activity, article);
    }

    default void trackArticleOpened(Activity activity, Article article) {
        // Routes to showPaywall; the opened article becomes showPaywall's parent argument.
        showPaywall(activity, article);
    }

    default void trackTextViewOpened(Activity activity, Issue issue) {
        // Routes to openCampaign with the same activity and issue.
        openCampaign(activity, issue);
    }

    default void trackPageChanged(Issue issue) {
        // Routes to trackComment with the same issue.
        trackComment(issue);
    }

    /** The reader opened a title's article list, an article, or an issue in text view; as named events. */
    default void trackArticleListOpened(Activity activity, Newspaper newspaper) {
        // A null newspaper still sends the event, with a null value instead of the cid.
        logNamedEvent("article_list_opened", newspaper != null ? newspaper.cid : null);
    }

    /** A step (e.g. "firstStart", "complete") of an issue item such as the image gallery, as a named event. */
    default void trackIssueEvent(app.article.ItemBase.Category category, String action, String issueDate, String slug, String page) {
        // The value joins slug, issueDate and page with colons in that order, which differs from
        // the parameter order. Each null part becomes the text "null".
        logNamedEvent(category.name() + "_" + action, slug + ":" + issueDate + ":" + page);
    }

    /**
     * Last argument of logOfflineEvent and logOfflineAction.
     */
    enum OfflineEvent {
        DOWNLOADED_ARTICLE("downloaded_article"),
        DOWNLOADED_ISSUE("downloaded_issue"),
        SETTINGS("settings");

        private final String value;

        OfflineEvent(String value) {
            this.value = value;
        }

        /**
         * Returns the text fixed per constant, which differs from name(): DOWNLOADED_ARTICLE gives
         * "downloaded_article".
         */
        public final String getValue() {
            return this.value;
        }
    }

    /**
     * First argument of logDialogAction; getValue returns the spaced display text, e.g.
     * HotSpotServices gives "HotSpot Services".
     */
    enum PaywallSource {
        PremiumTrial("Premium Trial"),
        HotSpotServices("HotSpot Services"),
        Personalization("Personalization"),
        PersonalizationCompleted("Personalization Completed"),
        Books("Books");

        private final String value;

        PaywallSource(String value) {
            this.value = value;
        }

        public final String getValue() {
            return this.value;
        }
    }

    /**
     * Argument of showTab. The text cannot be derived from the constant name: Newspaper carries
     * "Issue replica" and OnboardingInterest the plural "Onboarding Interests".
     */
    enum ContentTab {
        ForYou("For You"),
        Publications("Publications"),
        OnboardingInterest("Onboarding Interests"),
        Newspaper("Issue replica");

        private final String value;

        ContentTab(String value) {
            this.value = value;
        }

        public final String getValue() {
            return this.value;
        }
    }

    /**
     * Second argument of logDialogAction; Presented lets the display of a dialog be logged as well
     * as its close or proceed outcome.
     */
    enum DialogAction {
        Close("close"),
        Proceed("proceed"),
        Presented("presented");

        private final String value;

        DialogAction(String value) {
            this.value = value;
        }

        public final String getValue() {
            return this.value;
        }
    }

    /**
     * Third argument of logDialogAction. ForYou and Publications share their texts with
     * ContentTab's constants of the same name, but the two enums are separate types.
     */
    enum HomeTab {
        ForYou("For You"),
        Publications("Publications"),
        Accounts("Accounts");

        private final String value;

        HomeTab(String value) {
            this.value = value;
        }

        public final String getValue() {
            return this.value;
        }
    }



    /**
     * One purchased product handed to logPurchase; every field is final, with price and value held
     * as separate doubles.
     */
    final class PurchaseItem {
        public final boolean isPremium;
        public final String itemId;
        public final String itemName;
        public final ProductType itemCategory;
        public final double price;
        public final String currency;
        public final double value;
        /**
         * Always 1, because the constructor takes no quantity.
         */
        public final int quantity = 1;

        public PurchaseItem(String itemId, String itemName, ProductType itemCategory, double price, String currency, double value, boolean isPremium) {
            Intrinsics.f(itemId, "itemId");
            Intrinsics.f(itemName, "itemName");
            Intrinsics.f(itemCategory, "itemCategory");
            Intrinsics.f(currency, "currency");
            this.itemId = itemId;
            this.itemName = itemName;
            this.itemCategory = itemCategory;
            this.price = price;
            this.currency = currency;
            this.value = value;
            this.isPremium = isPremium;
        }

        /**
         * Mixes in every field that equals compares, quantity included.
         */
        public final int hashCode() {
            int hashCode = (this.itemCategory.hashCode() + android.support.v4.media.b_2.b(this.itemName, this.itemId.hashCode() * 31, 31)) * 31;
            return (this.isPremium ? 1 : 0) + ((Double.hashCode(this.value) + androidx.activity.result.c_2.a(this.quantity, android.support.v4.media.b_2.b(this.currency, (Double.hashCode(this.price) + hashCode) * 31, 31), 31)) * 31);
        }

        /**
         * Lists the fields as name=value pairs, with quantity before value; the final helper call
         * gets isPremium and the closing ')' char.
         */
        public final String toString() {
            StringBuilder builder = android.support.v4.media.b_2.h("PurchaseItem(itemId=");
            builder.append(this.itemId);
            builder.append(", itemName=");
            builder.append(this.itemName);
            builder.append(", itemCategory=");
            builder.append(this.itemCategory);
            builder.append(", price=");
            builder.append(this.price);
            builder.append(", currency=");
            builder.append(this.currency);
            builder.append(", quantity=");
            builder.append(this.quantity);
            builder.append(", value=");
            builder.append(this.value);
            builder.append(", isPremium=");
            return android.support.v4.media.b_2.g(builder, this.isPremium, ')');
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PurchaseItem)) {
                return false;
            }
            PurchaseItem purchaseItem = (PurchaseItem) obj;
            if (!Intrinsics.a(this.itemId, purchaseItem.itemId)) {
                return false;
            }
            if (!Intrinsics.a(this.itemName, purchaseItem.itemName)) {
                return false;
            }
            // Identity comparison suffices here because itemCategory is an enum constant.
            if (this.itemCategory != purchaseItem.itemCategory) {
                return false;
            }
            if (!Intrinsics.a(this.price, purchaseItem.price)) {
                return false;
            }
            if (!Intrinsics.a(this.currency, purchaseItem.currency)) {
                return false;
            }
            if (this.quantity != purchaseItem.quantity) {
                return false;
            }
            if (!Intrinsics.a(this.value, purchaseItem.value)) {
                return false;
            }
            return this.isPremium == purchaseItem.isPremium;
        }
    }

    /**
     * Argument of setPermissionState; PRESENTED records a prompt being shown, apart from its
     * ALLOWED or DENIED outcome.
     */
    enum PermissionState {
        PRESENTED("presented"),
        ALLOWED("allowed"),
        DENIED("denied");

        private final String value;

        PermissionState(String value) {
            this.value = value;
        }

        public final String getValue() {
            return this.value;
        }
    }

    /**
     * Category of a PurchaseItem, with getValue giving snake-case text such as "single_copy" for
     * SingleCopy.
     */
    enum ProductType {
        Subscription("subscription"),
        SingleCopy("single_copy"),
        Unknown("unknown");

        private final String value;

        ProductType(String value) {
            this.value = value;
        }

        public final String getValue() {
            return this.value;
        }
    }



    /**
     * Unlike the other nested enums it has no text value or getValue, only the constants.
     */
    enum ContentKind {
        Article,
        Issue,
        Comment,
        Campaign
    }

    /**
     * Takes product ids and articles directly, whereas logPurchase takes an already built
     * PurchaseItem.
     */
    void logPurchaseItem(String productId, String productName, Article article, Article parentArticle, boolean isPremium);


    void logServiceEvent(String name, Service service);

    void logSubscription(String subscriptionType);

    void markRead(Newspaper newspaper);

    /**
     * Receives the complete PurchaseItem together with the Newspaper it belongs to.
     */
    void logPurchase(PurchaseItem purchaseItem, Newspaper parent);

    void logRevenue(double amount, String fiatCurrencyCode);

    void logScreenView(Activity activity);

    void onAppForeground();

    void onAppStarted();

    void onLogout();

    void showAccount(Activity activity);

    void showHome(Activity activity);

    void showOnboarding(Activity activity);

    void pause();

    void stop();


    void showLogin(Activity activity);

    /**
     * Also reached through trackArticleOpened, which passes the opened article as parent.
     */
    void showPaywall(Activity activity, Article parent);

    void showRegister(Activity activity);

    void showSearch(Activity activity);

    void showSplash(Activity activity);

    void showTrial(Activity activity);

    void showTab(Activity activity, String title, ContentTab tab);

    void resetTrial();

    void setOption(String key, boolean value);

    void setPremiumStatus(boolean isPremium);



    void setPermissionState(PermissionState state);

    void setProgress(int progress);

    void logSearch(String query);



    void clearCache();

    /**
     * Also reached through trackCommentsOpened.
     */
    void showOffer(Activity activity, Article article);


    void openPublication(Activity activity, String publicationId);
}
