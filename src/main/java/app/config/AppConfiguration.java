/*
 * Gathers the app's switches into one object per area, such as login, features, reading, catalog
 * and analytics, each a set of public fields with declared defaults. The no-argument constructor
 * leaves every default as declared, while the Context constructor reads a subset of the switches
 * from the app's resources. That constructor also builds the catalog's section list from three
 * resource arrays and publishes it through PubHubConfiguration instead of keeping it. appName is
 * static and shared by every instance; the first Context construction sets it, and getAppName and
 * Companion.getDatabaseName read it, so both give null before then.
 */
package app.config;

import android.content.Context;
import android.content.res.Resources;

import com.evsanor.chinapress.android.R;
import com.evsanor.pressreader.android.publications.model.CidFilter;
import com.evsanor.pressreader.android.publications.model.PubHubConfiguration;
import com.evsanor.pressreader.android.publications.model.Section;
import com.evsanor.pressreader.android.publications.model.Type;

import java.util.ArrayList;
import java.util.List;

import ud.FeatureFlags;

/**
 * The app's build-time configuration. appName is set once at startup from the package name; the
 * sections hold the switches of this build, and a section's defaults are the plain reader app.
 */
public class AppConfiguration {
    /**
     * Shared by all instances and set only while it is still null, so the first package name read
     * is the one that stays.
     */
    public static String appName;
    public static final Companion Companion = new Companion();

    public final OemParams oemParams = new OemParams();
    public final SplashConfig splashConfig = new SplashConfig();
    public final LoginSettings loginSettings = new LoginSettings();
    public final FeatureFlags featureFlags = new FeatureFlags();
    /**
     * Off until the Context constructor reads it from resources.
     */
    public final Switch kym = new Switch();
    public final Onboarding onboarding = new Onboarding();
    public final Piano piano = new Piano();
    public final Account account = new Account();
    /**
     * No resource sets it here, so it stays off unless assigned elsewhere.
     */
    public final Switch accountSync = new Switch();
    public final Accounts accounts = new Accounts();
    public final Analytics analytics = new Analytics();
    public final App app = new App();
    public final Catalog catalog = new Catalog();
    public final Collections collections = new Collections();
    public final Community community = new Community();
    public final Config config = new Config();
    public final DownloadSettings downloadSettings = new DownloadSettings();
    public final Entitlements entitlements = new Entitlements();
    /**
     * The only Switch that starts on.
     */
    public final Switch favorites = new Switch(true);
    public final Features features = new Features();
    public final Fonts fonts = new Fonts();
    public final HomeFeed homeFeed = new HomeFeed();
    /**
     * Written together with features.hotSpotsEnabled from one resource, so the two agree after a
     * Context construction.
     */
    public final Switch hotspot = new Switch();
    public final Interactive interactive = new Interactive();
    public final Notifications notifications = new Notifications();
    public final Options options = new Options();
    public final Premium premium = new Premium();
    public final PublicationsSettings publicationsSettings = new PublicationsSettings();
    public final Reader reader = new Reader();
    public final Reading reading = new Reading();
    /**
     * Mutable and empty by default; no resource fills it here.
     */
    public String region = "";
    public final Search search = new Search();
    public final SearchSettings searchSettings = new SearchSettings();
    public final Subscription subscription = new Subscription();
    public final SystemSettings system = new SystemSettings();
    public final Viewer viewer = new Viewer();
    public final Settings settings = new Settings();
    public final HomeFeedConfiguration homeFeedConfiguration = new HomeFeedConfiguration();
    public final KymTextConfiguration kymTextConfiguration = new KymTextConfiguration();
    public final Switch books = new Switch();
    public final Switch webContent = new Switch();
    public final HomeConfig homeConfig = new HomeConfig();
    public final Authentication authentication = new Authentication();
    public final Links links = new Links();

    /**
     * Leaves every field at its declared default; appName and the published section list stay as
     * they were.
     */
    public AppConfiguration() {
    }

    /**
     * A configuration for the app in context: its name comes from the package when not yet set, its
     * switches from res/values/config.xml.
     */
    public AppConfiguration(Context context) {
        // A later construction with another context does not rename the app, because only a null
        // name is replaced.
        if (appName == null) {
            appName = context.getPackageName();
        }
        Resources res = context.getResources();
        // Each resource lookup needs the resource to exist in the build; Resources throws
        // NotFoundException when it does not.
        loginSettings.gdprEnabled = res.getBoolean(R.bool.config_gdpr_enabled);
        loginSettings.splashEnabled = res.getBoolean(R.bool.config_login_splash_enabled);
        features.enabled = res.getBoolean(R.bool.config_features_enabled);
        // One resource value feeds both the hotspot switch and the features flag.
        hotspot.enabled = features.hotSpotsEnabled = res.getBoolean(R.bool.config_hotspot_enabled);
        features.sync = res.getBoolean(R.bool.config_sync_enabled);
        analytics.enabled = res.getBoolean(R.bool.config_analytics_enabled);
        analytics.trackingId = res.getString(R.string.config_analytics_tracking_id);
        // valueOf needs the string to spell a HubType constant exactly (PublicationsRSSFeed, None
        // or Collections), case included, or it throws IllegalArgumentException.
        publicationsSettings.hubType = HubType.valueOf(res.getString(R.string.config_hub_type));
        onboarding.enabled = res.getBoolean(R.bool.config_onboarding_enabled);
        interactive.webPagesEnabled = res.getBoolean(R.bool.config_web_pages_enabled);
        kymTextConfiguration.isWebEnabled = res.getBoolean(R.bool.config_home_web_enabled);
        webContent.enabled = res.getBoolean(R.bool.config_web_content_enabled);
        kym.enabled = res.getBoolean(R.bool.config_kym_enabled);
        // Comments are switched on or off in features and community together, from one resource.
        features.commentsEnabled = community.commentsEnabled = res.getBoolean(R.bool.config_comments_enabled);
        featureFlags.lockEnabled = res.getBoolean(R.bool.config_lock_enabled);
        reading.showMoreArticles = res.getBoolean(R.bool.config_more_articles_enabled);
        app.popupArticles = res.getBoolean(R.bool.config_popup_articles_enabled);
        options.speech = res.getBoolean(R.bool.config_speech_enabled);
        searchSettings.searchConfig = res.getBoolean(R.bool.config_search_v2_enabled);
        books.enabled = res.getBoolean(R.bool.config_books_enabled);
        search.tagsEnabled = res.getBoolean(R.bool.config_search_tags_enabled);
        accounts.singleSource = res.getBoolean(R.bool.config_single_source);
        app.bundlesEnabled = res.getBoolean(R.bool.config_bundles_enabled);
        // The string must exactly match Free, RequiresLogin or RequiresSubscription.
        reading.accessLevel = AccessLevel.valueOf(res.getString(R.string.config_reading_access_level));
        // The three arrays are parallel columns in which index i of each describes one section;
        // titles and cids must be at least as long as types, or the loop throws
        // ArrayIndexOutOfBoundsException.
        String[] types = res.getStringArray(R.array.config_catalog_section_types), titles = res.getStringArray(R.array.config_catalog_section_titles), cids = res.getStringArray(R.array.config_catalog_section_cids);
        List<Section> sections = new ArrayList<>();
        for (int i = 0; i < types.length; i++) {
            // An empty cid turns into CidFilter.All, any other into a filter for that cid; for
            // example, cids ["", "123"] give one all-titles section and one for "123".
            sections.add(new Section(Type.valueOf(types[i]), titles[i], null, false, cids[i].isEmpty() ? CidFilter.All.INSTANCE : new CidFilter.Cid(cids[i]), null, false, null, false, false, false, null, 4076, null));
        }
        // Each Context construction replaces the section list published by the one before.
        PubHubConfiguration.Companion.setPubHubConfiguration(new PubHubConfiguration(sections));
    }

    public String getAppName() {
        return appName;
    }

    public Authentication getAuthentication() {
        return authentication;
    }

    /**
     * getDatabaseName reads the static appName, so it names the store only after a Context
     * construction has set it.
     */
    public static final class Companion {
        /** The app's own store (preferences and database) is named after the app. */
        public String getDatabaseName() {
            return appName;
        }
    }

    /**
     * A plain on/off flag, off by default; its constructors are package-private, so only this
     * package creates switches.
     */
    public static final class Switch {
        public boolean enabled;

        Switch() {
        }

        Switch(boolean enabled) {
            this.enabled = enabled;
        }
    }

    /**
     * isEnabled reads the same field the constructor fills from resources; hideBackButton keeps
     * its default of false.
     */
    public static final class Onboarding {
        public boolean enabled;
        public boolean hideBackButton;

        public boolean isEnabled() {
            return enabled;
        }
    }

    /** Piano ID sign-in; empty values leave it off. */
    public static final class Piano {
        public String endpoint = "";
        public String applicationId = "";
    }

    /**
     * Authorization is not required by default, and the profile id starts empty.
     */
    public static final class OemParams {
        public boolean requireAuthorization;
        public String socialProfileId = "";
    }

    public static final class SplashConfig {
        public boolean useExtendedSplash;
    }

    public enum LoginFrequency { EveryTime, EveryDay, Once, Never }

    public static final class LoginSettings {
        public boolean splashEnabled;
        public boolean gdprEnabled;
        public boolean signUpDisabled;
        public boolean signUpHidden;
        /**
         * With Never as the default, loginIntervalDays (one day) matters only once another
         * frequency is chosen.
         */
        public LoginFrequency loginFrequency = LoginFrequency.Never;
        public long loginIntervalDays = 1;
    }

    public enum Tier { Free }

    public static final class Account {
        /**
         * Free is the only tier, and isFree and trialDialogEnabled start false.
         */
        public Tier tier = Tier.Free;
        public boolean isFree;
        public boolean trialDialogEnabled;
    }

    public static final class Accounts {
        public boolean loginOnly;
        /**
         * Read from resources by the Context constructor; loginOnly is not.
         */
        public boolean singleSource;
    }

    public static final class Analytics {
        /** Google Analytics: on only with a tracking id. */
        public boolean enabled;
        /**
         * Read from a string resource, so it may be empty even when enabled is true.
         */
        public String trackingId;
        public boolean customUserIdEnabled;
        /** Seconds an article is read before it counts as read; the remote config may change it. */
        public int readTrackThreshold;
    }

    public enum AppMode { Bookmarks }

    public static final class App {
        /**
         * Null by default, since no resource sets it.
         */
        public AppMode mode;
        public boolean bundlesEnabled;
        public boolean popupArticles;
        public boolean sourceLogos;
    }

    public static final class Catalog {
        /**
         * The catalog starts enabled, while custom catalogs and order sorting start off.
         */
        public boolean enabled = true;
        public boolean customCatalogEnabled;
        public boolean sortByOrder;
    }

    public static final class Collections {
        /**
         * Collections, page sets and tags all start off.
         */
        public boolean enabled;
        public boolean pageSetsEnabled;
        public boolean tagsEnabled;
    }

    public static final class Community {
        /**
         * Filled from the same resource as features.commentsEnabled.
         */
        public boolean commentsEnabled;
        public boolean disableHyphenation;
        public boolean showCommentCount;
    }

    public static final class Config {
        public boolean enabled;
        /**
         * Null until assigned.
         */
        public String editionKey;
    }

    public static final class DownloadSettings {
        public boolean suppressConnectionErrors;
    }

    public static final class Entitlements {
        public boolean subscription;
        public boolean mirovik;
    }

    public enum RestrictionMode { None }

    /**
     * Mixes flags that start on (article actions, bookmarks, favourites, local store), flags read
     * from resources (enabled, hotSpotsEnabled, sync, commentsEnabled) and flags left off.
     */
    public static final class Features {
        public boolean enabled;
        public boolean ads;
        public boolean articleActionsEnabled = true;
        public boolean articleDataPreloadEnabled;
        public boolean bookmarksEnabled = true;
        public boolean commentsEnabled;
        public boolean extraFeature;
        public boolean favouritesEnabled = true;
        public boolean freeAccessEnabled;
        public boolean hotSpotsEnabled;
        public boolean localStore = true;
        public boolean master;
        public boolean newsfeed;
        public boolean printing;
        public String promoCode = "";
        public boolean restrictionEnabled;
        public RestrictionMode restrictionMode = RestrictionMode.None;
        /**
         * The reference is final but the list is not, so cids can be added; it starts empty.
         */
        public final List<String> screenshotProtectedCids = new ArrayList<>();
        /**
         * A separate Settings instance from the top-level settings field, so changes to one do not
         * show in the other.
         */
        public final Settings settings = new Settings();
        public boolean sync;
        public boolean welcome;
        public boolean onboardingEnabled;
        public boolean onboardingCompleted;
    }

    public static final class Fonts {
        public boolean systemFonts;
    }

    public enum FeedMode { None }

    public static final class HomeFeed {
        /**
         * Null by default; None is the only FeedMode.
         */
        public FeedMode mode;
    }

    public static final class Interactive {
        public boolean webPagesEnabled;
    }

    public static final class Notifications {
        public boolean suppressed;
    }

    public static final class Options {
        public boolean newsfeed;
        public boolean preview;
        public boolean sms;
        /**
         * The only option the Context constructor reads from resources.
         */
        public boolean speech;
        /** Articles offer the language dialog on their translation badge. */
        public boolean translationEnabled = true;
    }

    public static final class Premium {
        public boolean active;
    }

    public enum HubType { PublicationsRSSFeed, None, Collections }

    public static final class LayoutSettings {
    }

    public static final class PublicationsSettings {
        public boolean filterOption;
        public final LayoutSettings layoutSettings = new LayoutSettings();
        /**
         * Stays None for a configuration built without a context.
         */
        public HubType hubType = HubType.None;
    }

    public static final class Reader {
        public boolean highlightWithoutArticle;
        public boolean navigationPanelEnabled = true;
        /**
         * The navigation panel and offline articles start on.
         */
        public boolean offlineArticlesEnabled = true;
        /** Milliseconds before a page change is acted on. */
        public long pageChangeDelay = 300;
    }

    public enum AccessLevel { Free, RequiresLogin, RequiresSubscription }

    public static final class Reading {
        /**
         * Open reading by default, unless the Context constructor reads another level.
         */
        public AccessLevel accessLevel = AccessLevel.Free;
        public boolean hashtagPrefix;
        public boolean hideAuthors;
        public boolean requiresActivation;
        public boolean showHashtags;
        /**
         * Read from resources by the Context constructor.
         */
        public boolean showMoreArticles;
    }

    public static final class Search {
        public boolean tagsEnabled;
    }

    public static final class SearchSettings {
        /**
         * Read from the search-v2 resource flag.
         */
        public boolean searchConfig;
    }

    public enum SubscriptionType { Free }

    public static final class Subscription {
        /**
         * Free is the only subscription type.
         */
        public SubscriptionType type = SubscriptionType.Free;
    }

    public static final class SystemSettings {
        /**
         * The sleep setting is shown by default.
         */
        public boolean sleepSettingHidden;
    }

    public static final class Viewer {
        public boolean highlightsSettingEnabled = true;
        /**
         * Highlights and smart zoom both start on.
         */
        public boolean smartZoomEnabled = true;
    }

    public enum HomeFeedType { PublicationsRSSFeed }

    public enum HeaderMode { Sticky }

    public enum HomeLayout { PublicationsRSSFeed, MULTIPLE_RSS_ONLY_HAMBURGER }

    public static final class Settings {
        public boolean freeIssuesEnabled;
        public final List<String> sampleIssueCids = new ArrayList<>();
        /**
         * The home feed type, header mode and layout stay null until assigned; search starts
         * enabled.
         */
        public HomeFeedType homeFeedType;
        public HeaderMode headerMode;
        public HomeLayout homeLayout;
        public boolean searchEnabled = true;
    }

    public enum Layout { Sticky, Fixed }

    public static final class HomeFeedConfiguration {
        public HomeLayout layout;
        public boolean isBigLayout;
        /**
         * Sections default to the Fixed layout, and the search button is shown.
         */
        public Layout sectionLayout = Layout.Fixed;
        public boolean showSearchButton = true;
    }

    public static final class KymTextConfiguration {
        /**
         * Read from resources by the Context constructor.
         */
        public boolean isWebEnabled;
    }

    public enum TabsMode { MULTIPLE_RSS_ONLY_TABS }

    public static final class HomeConfig {
        /**
         * Null until assigned.
         */
        public TabsMode tabsMode;
    }

    public enum FeedType { PublicationsRSSFeed }

    public enum SortOrder { Default, Date, Rate }

    public static final class Links {
        /** Opened for an account without an active subscription; empty shows the built-in dialog. */
        public String inactiveSubscriptionUrl = "";
    }

    public static final class Authentication {
        /**
         * Email login is on by default, and isEmailLoginEnabled reads this field.
         */
        public boolean emailLoginEnabled = true;
        public boolean disableAccountManagement;
        public boolean onboardingSignIn;

        public boolean isEmailLoginEnabled() {
            return emailLoginEnabled;
        }
    }

    /**
     * This Build is the nested class below; the field is initialised with the other field
     * initialisers, before either constructor's body runs.
     */
    public final Build build = new Build();

    /** How this build was made: alternativeStore for a build sold outside Google Play. */
    public static final class Build {
        /**
         * Starts false for a configuration that does not set it.
         */
        public boolean alternativeStore;
    }
}
