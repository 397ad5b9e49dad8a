/*
 * A strip of per-article tool icons (share, comment, bookmark, font, listen, more) that decides
 * each icon's visibility, enabled state and tint from a ToolsState, the app configuration and the
 * network state. Every constructor runs initViews, which pulls its dependencies from AppContainer
 * and inflates the layout; bind must then be called with an article before any bookmark refresh,
 * because refreshBookmark reads the article and toolsState that bind stores. bind also spreads the
 * visible icons evenly with weighted spacers. It asks the fetcher for the article's legacyId and
 * listens for BookmarkEvents, so the bookmark icon can change after binding. Taps go to the
 * ToolsActions passed to bind: share to a() through onShareClicked, comment to b(), bookmark to
 * c(), more to d(anchor), and listen to e() through onListenClicked.
 */
package com.evsanor.pressreader.android.reading.nativeflow.views;

import android.animation.LayoutTransition;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.Toast;

import com.evsanor.chinapress.android.R;
import com.evsanor.pressreader.android.core.Service;

import app.bus.EventBus;
import app.account.NetworkUtils;
import app.account.ServiceHolder;
import app.config.AppConfiguration;
import app.config.Settings;
import app.di4.ScopedComponent;
import app.di4.AppContainer;
import events.BookmarkEvent;
import gn.g_2;
import in.k_2;
import mn.q;
import app.article.Article;
import app.article.Issue;
import app.navigation.ActivityFinder;
import repository.ArticleFetcher;
import app.support.ArticleJson;
import tools.ToolsState;
import app.util.DisplayUtils;
import zm.i_2;
import zm.u_2;

public class ArticleToolsBlock extends FrameLayout {
    public static int toolsMode;
    // region Constants

    public static final int INDEX_NONE = 0;

    // endregion

    // region Fields

    public ViewGroup toolsRoot;
    public ImageView shareIcon;
    public ImageView commentIcon;
    public ImageView bookmarkIcon;
    public ImageView fontIcon;
    public ImageView listenIcon;
    public ImageView moreIcon;

    /**
     * Set only by bind; refreshBookmark dereferences it, so calling it before bind throws a
     * NullPointerException.
     */
    public Article article;
    /**
     * Built in bind from the issue's cached data when the article has an issue, otherwise from the
     * article itself.
     */
    public ToolsState toolsState;
    public bn.a_2 disposables = new bn.a_2();
    public ArticleFetcher fetcher;
    public AppConfiguration appConfig;
    public Settings userSettings;
    public ServiceHolder serviceProvider;

    // endregion

    public ArticleToolsBlock(Context context) {
        super(context);
        initViews();
    }

    public ArticleToolsBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ArticleToolsBlock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public ArticleToolsBlock(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    /**
     * Dependencies are read from the AppContainer component first, so they are ready before any
     * bind call.
     */
    public final void initViews() {
        ScopedComponent component = AppContainer.getInstance().component;
        fetcher = component.articleFetcherProvider.get();
        appConfig = component.appConfigurationProvider.get();
        userSettings = component.userSettingsProvider.get();
        serviceProvider = component.serviceHolderProvider.get();
        // Inflating with this as the root attaches the layout's views here, which makes the
        // findViewById lookups below and getChildAt(0) in bind work.
        LayoutInflater.from(getContext()).inflate(R.layout.article_tools_block, ArticleToolsBlock.this);

        toolsRoot = findViewById(R.id.tools_root);
        shareIcon = findViewById(R.id.tools_share_icon);
        commentIcon = findViewById(R.id.tools_comment_icon);
        bookmarkIcon = findViewById(R.id.tools_bookmark_icon);
        fontIcon = findViewById(R.id.tools_font_icon);
        listenIcon = findViewById(R.id.tools_listen_icon);
        moreIcon = findViewById(R.id.tools_more_icon);
    }

    /**
     * A filled icon in the green brand colour is shown once the article has a legacyId or selected
     * ids. Otherwise the outline icon is tinted white when bookmarking is allowed and the device
     * is connected, and grey in every other case.
     */
    public final void refreshBookmark() {
        boolean isConnected = NetworkUtils.isConnectedStateChanged();
        if (article.legacyId == null && !article.hasSelectedIds()) {
            bookmarkIcon.setImageResource(R.drawable.ic_bookmark);
            tintIcon(toolsState.canBookmark && isConnected, bookmarkIcon);
        } else {
            bookmarkIcon.setImageResource(R.drawable.ic_bookmark_filled);
            bookmarkIcon.setColorFilter(androidx.core.content.ContextCompat.getColor(getContext(), R.color.pressreader_main_green));
        }
    }

    /**
     * When the tools row is in the middle of a layout animation, the refresh is deferred until an
     * end callback finds no transition still running. The listener then removes itself, so each
     * deferred refresh runs once. Without a running transition the refresh happens at once.
     */
    public final void updateBookmarkWhenIdle() {
        LayoutTransition transition = toolsRoot.getLayoutTransition();
        if (transition != null && transition.isRunning()) {
            transition.addTransitionListener(new LayoutTransition.TransitionListener() {
                @Override
                public void startTransition(LayoutTransition transition1, ViewGroup container, View view, int transitionType) { }

                @Override
                public void endTransition(LayoutTransition transition1, ViewGroup container, View view, int transitionType) {
                    // endTransition is called once per animated child, so the running check holds
                    // the refresh back until the last one has finished.
                    if (transition1 != null && !transition1.isRunning()) {
                        transition1.removeTransitionListener(this);
                        refreshBookmark();
                    }
                }
            });
        } else {
            refreshBookmark();
        }
    }

    /**
     * White marks an enabled icon and grey a disabled one. The colour is applied as a colour
     * filter, which replaces the drawable's own colour.
     */
    public final void tintIcon(boolean isEnabled, ImageView icon) {
        int color;
        if (isEnabled) {
            color = androidx.core.content.ContextCompat.getColor(getContext(), R.color.white);
        } else {
            color = androidx.core.content.ContextCompat.getColor(getContext(), R.color.grey_1);
        }
        icon.setColorFilter(color);
    }


    /**
     * Rebinds every icon for the given article and replaces its click listeners with ones that
     * call into actions. isTextView only affects whether the more icon is shown. Network state is
     * read once here, so later connectivity changes are not reflected until bind or a bookmark
     * refresh runs again.
     */
    public final void bind(Article article, boolean isTextView, final ToolsActions actions) {
        this.article = article;
        Service service = serviceProvider.getCurrentService();
        Issue issue = article.issue;
        this.toolsState = issue != null
                ? ToolsState.fromCachedData(issue.getCachedData(), service)
                : ToolsState.fromArticle(service, article);

        boolean isConnected = NetworkUtils.isConnectedStateChanged();

        shareIcon.setVisibility(toolsState.canShare ? VISIBLE : GONE);
        shareIcon.setEnabled(isConnected);
        tintIcon(isConnected, shareIcon);
        shareIcon.setOnClickListener(v -> onShareClicked(this, actions));
        if (!appConfig.features.commentsEnabled) {
            commentIcon.setVisibility(GONE);
        } else {
            commentIcon.setVisibility(article.isLockedForUser() ? VISIBLE : GONE);
            commentIcon.setEnabled(isConnected);
        }
        tintIcon(
                (article.isLockedForUser() && isConnected) || getUserSettings().isCommentingAllowed(),
                commentIcon
        );
        commentIcon.setOnClickListener(v -> actions.b());

        // The bookmark icon is hidden when the feature is off or the tools state forbids
        // bookmarks, but it is still tinted and given a listener in either case.
        if (!appConfig.features.bookmarksEnabled || !toolsState.canBookmark) {
            bookmarkIcon.setVisibility(GONE);
        } else {
            bookmarkIcon.setVisibility(VISIBLE);
            bookmarkIcon.setEnabled(toolsState.canBookmark && isConnected);
        }
        tintIcon(toolsState.canBookmark && isConnected, bookmarkIcon);
        bookmarkIcon.setOnClickListener(v -> actions.c());

        fontIcon.setOnClickListener(v -> getPageController().showFontSettings(getContext()));

        // When listening is not allowed but the tools state could listen, the icon is hidden here
        // and the option counts toward the more menu instead, as isListenPlusVisible.
        boolean isListenAllowed = isListenAllowed(article, toolsState, appConfig);
        listenIcon.setVisibility(toolsState.canListen && isListenAllowed ? VISIBLE : GONE);
        listenIcon.setOnClickListener(v -> onListenClicked(this, article, actions));

        moreIcon.setOnClickListener(actions::d);

        boolean isSummaryOrPDFVisible = toolsState.canShowSummaryOrPdf ? true : false;
        boolean isCreateClippingVisible = toolsState.canCreateClipping ? true : false;
        boolean isNewsletterSubscribeVisible = toolsState.canSubscribeToNewsletter ? true : false;
        boolean isListenPlusVisible = toolsState.canListen && !isListenAllowed ? true : false;
        boolean isMoreChooseTab = !isTextView ? true : false;
        // The more icon is hidden only when all five flags are false. For example, a text view
        // (isMoreChooseTab false) with no summary/PDF, clipping, newsletter or listen-plus option
        // sums to 0 and hides it, while any non-text view always shows it.
        if ( (isSummaryOrPDFVisible? 1: 0) +
                (isCreateClippingVisible? 1: 0) +
                (isNewsletterSubscribeVisible? 1: 0) +
                (isListenPlusVisible? 1: 0) +
                (isMoreChooseTab? 1: 0) == 0) {
            moreIcon.setVisibility(GONE);
        } else {
            moreIcon.setVisibility(VISIBLE);
        }

        // Spread the icons evenly: drop old spacers, then put a weighted spacer before and after each visible icon
        ViewGroup iconsContainer = (LinearLayout) getChildAt(0);
        // The index is not advanced after a removal, because the next child shifts into the same
        // slot.
        int index = 0;
        while (index < iconsContainer.getChildCount()) {
            if (iconsContainer.getChildAt(index) instanceof Space) {
                iconsContainer.removeViewAt(index);
                continue;
            }
            index++;
        }
        Space space = new Space(getContext());
        space.setLayoutParams(new LinearLayout.LayoutParams(0, 1, 1));
        iconsContainer.addView(space, INDEX_NONE);
        // Example: children [A visible, B gone, C visible] become [S, A, B, C] after the leading
        // spacer. At i=1 a spacer goes in at 2 and ++i skips it. B at 3 is passed over, and C at 4
        // gets a spacer at 5, giving [S, A, S, B, C, S]. Each visible icon then sits between
        // equal-weight spacers.
        for (int i = 1; i < iconsContainer.getChildCount(); i ++) {
            View child = iconsContainer.getChildAt(i);
            if (child.getVisibility() == VISIBLE) {
                space = new Space(getContext());
                space.setLayoutParams(new LinearLayout.LayoutParams(0, 1, 1));
                iconsContainer.addView(space, ++i);
            }
        }

        // The bookmark icon is refreshed only after visibility and spacers are set, so a layout
        // animation started by those changes delays the refresh rather than racing it.
        updateBookmarkWhenIdle();

        disposables.d();

        // Only articles without selected ids fetch the article by display name. The result is
        // mapped to its legacyId, which is stored on the bound article before the bookmark icon is
        // refreshed. The error callback does nothing, so a failed fetch leaves the icon as it was.
        if (!article.hasSelectedIds()) {
            u_2 source = fetcher.fetchArticle(serviceProvider.getCurrentService(), this.article.getFirstDisplayName())
                    .u(an.a_2.a());
            u_2 mapped = new q<>(source, (Article fetched) -> fetched.legacyId);
            g_2 observer = new g_2<>(
                    legacyId -> {
                        this.article.legacyId = (String) legacyId;
                        updateBookmarkWhenIdle();
                    },
                    error -> { }
            );
            mapped.c(observer);
            disposables.b(observer);
        }

        // Bookmark events are combined with article::equalsByArticleId, and the handler refreshes
        // the bookmark icon. The subscription is added to disposables along with the fetch
        // observer.
        i_2 bookmarkEvents = EventBus
                .INSTANCE
                .listen(BookmarkEvent.class)
                .j(an.a_2.a());
        disposables.b(
                new k_2<>(bookmarkEvents, article::equalsByArticleId)
                        .k(event -> updateBookmarkWhenIdle()));
    }

    // endregion

    // region Listeners

    public static void onShareClicked(ArticleToolsBlock view, ToolsActions actions) {
        // When the device is offline, a long toast reports the connection problem and nothing else
        // happens.
        boolean isNoConnection = false;
        if (!NetworkUtils.isConnectedStateChanged()) {
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.error_problem_internet_connection), Toast.LENGTH_LONG).show();
            isNoConnection = true;
        }
        if (!isNoConnection) {
            // While online, a restricted current service goes to actions.a(); otherwise the page
            // controller's requestAccess is called.
            if (!ArticleJson.isRestricted(view.serviceProvider.getCurrentService())) {
                view.getPageController().requestAccess(view.getContext());
            } else {
                actions.a();
            }
        }
    }

    /**
     * Access is requested instead of listening only when all three hold: the issue or its cached
     * data is missing, the subscription is not Free, and the current service requires
     * registration. Any other case calls actions.e().
     */
    public static void onListenClicked(ArticleToolsBlock view, Article article, ToolsActions actions) {
        boolean isNoIssueData = article.issue == null || article.issue.getCachedData() == null;
        AppConfiguration appConfig = AppContainer.getInstance().getAppConfiguration();
        if (isNoIssueData
                && appConfig.subscription.type != AppConfiguration.SubscriptionType.Free
                && view.serviceProvider.getCurrentService().isRegistrationRequired())
            view.getPageController().requestAccess(view.getContext());
        else {
            actions.e();
        }
    }

    /**
     * Returns false only when sharing is allowed, comments are enabled, the article is locked for
     * the user, bookmarks are enabled, and the device is not a tablet. Any one of these failing
     * allows listening.
     */
    public static boolean isListenAllowed(Article article, ToolsState toolsState, AppConfiguration appConfig) {
        return !toolsState.canShare
                || !appConfig.features.commentsEnabled
                || (appConfig.features.commentsEnabled && !article.isLockedForUser())
                || !appConfig.features.bookmarksEnabled
                || DisplayUtils.isTablet();
    }

    // endregion

    // region Lifecycle

    @Override
    public final void onDetachedFromWindow() {
        // disposables is reset here as well as at the start of each bind, before the view leaves
        // the window.
        disposables.d();
        super.onDetachedFromWindow();
    }

    // endregion

    private ActivityFinder getPageController() {
        return AppContainer.getInstance().getDownloadManager();
    }

    private Settings getUserSettings() {
        return userSettings;
    }

    // region Inner classes

    public interface ToolsActions {
        /**
         * Run by onShareClicked when online and the current service is restricted.
         */
        void a();

        /**
         * Run when the comment icon is tapped.
         */
        void b();

        /**
         * Run when the bookmark icon is tapped.
         */
        void c();

        /**
         * Run with the more icon as the anchor view when it is tapped.
         */
        void d(View anchor);

        /**
         * Run by onListenClicked whenever access does not have to be requested first.
         */
        void e();

        /** A tool tapped in the block: the menu of tools, anchored to it. */
        default void onToolClick(View anchor) {
            d(anchor);
        }
    }

    /** The screen's tools button. */
    public interface ToolsHandler {
        void onToolsClick();
    }

    // endregion
}
