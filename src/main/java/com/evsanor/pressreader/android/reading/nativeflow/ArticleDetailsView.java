/*
 * Shows one article as a scrolling native view. It lays out a cover image, a title and source row,
 * and body paragraphs with page images and ad slots placed between them. After those come inline
 * linked images, related stories, comments, votes, stats, and the sign-in, paywall, retry and
 * read-more buttons. bindArticle is the entry point: it stores the article, service and mode,
 * starts the author and access-state requests, then runs bindHeader, bindBody and
 * updateButtonVisibility in that order and applies any translation. Access checks read appConfig
 * together with contentState, the result that holds a profile holder, products, bundles and an
 * account. applyTranslation swaps in a translated article, showOriginal restores it from
 * originalArticle and originalPage, and releaseResources calls d on every disposable group the
 * view keeps.
 */
package com.evsanor.pressreader.android.reading.nativeflow;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Layout;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import adviews.AdViewFactory;

import ads.AdConfig;
import ads.AdPlacement;
import ads.AdSlotProvider;

import annotations.AnnotationRepository;
import annotations.LanguageSource;

import articleui.ArticleTextStyle;
import articleui.LayoutToolkit2;
import articleui.VoteController;

import bitmaps.BitmapScaler;

import app.purchase.UserBundleProduct;

import app.bus.EventBus;

import app.books.ServiceBookCache;
import app.books.UserSubjectCache;

import callbacks.DetailsCallback;
import callbacks.SubjectConsumer;

import clicks.ArticleClickAction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.evsanor.chinapress.android.R;
import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.bundles.Bundle;
import com.evsanor.pressreader.android.core.layout.ArticleSource;
import com.evsanor.pressreader.android.core.net.ApiRequest;
import com.evsanor.pressreader.android.reading.nativeflow.comments.RawCommentsThreadView;
import com.evsanor.pressreader.android.reading.nativeflow.model.HomeFeedSection;
import com.evsanor.pressreader.android.reading.nativeflow.views.RelatedStoriesView;
import com.evsanor.pressreader.android.reading.nativeflow.views.TagsPanel;
import com.evsanor.pressreader.android.reading.simple.ArticleGallery;
import com.evsanor.pressreader.android.reading.simple.ArticleImages;
import com.evsanor.pressreader.android.reading.simple.ArticleLayoutBase;
import com.evsanor.pressreader.android.view.ArticleText;
import com.evsanor.pressreader.android.view.AvatarView;
import com.evsanor.pressreader.android.view.ParallaxOverScrollView;
import com.evsanor.pressreader.android.view.ParallaxScrollView;

import combiners.StateCombiner;

import app.account.ConnectionCallback;
import app.account.HomefeedLoader;
import app.account.NetworkUtils;
import common.ParallaxScrollAdapter;
import app.account.Resource;
import app.account.ServiceReachabilityManager;
import app.account.UserAccount;
import common.UserNotification;

import app.config.AppConfiguration;

import consumers.ErrorConsumer;

import app.content.ContentFilter;
import content.ReadingTracker;

import coordinator.CoordinatorBinder;

import app.accounts.consent.DisclaimerClickAction;

import di.AdViewFactoryProvider;
import app.di4.AppContainer;
import app.di4.ContextProviderFactory;
import app.di4.ScopedComponent;

import app.documents.PdfDocumentProvider;

import app.events.AppReadyEvent;
import app.events.ArticleChangedEvent;

import filters.ReadyFilter;

import flow.AdClickHandler;
import flow.AdNoOp;
import flow.DetailsClickAction;
import articlemenu.ArticleDetailsConsumer;
import articlemenu.ArticleGalleryDismissListener;
import flow.InfoClickAction;
import flow.LiveDataSetter;
import flow.PurchaseListener;
import articlemenu.ArticleImageTarget;
import flow.StyleEventSetter;
import articlemenu.TranslationCallback;
import articlemenu.ViewType;

import gallery.GalleryAdapter;

import gestures.ScrollListener;
import gestures.TapGestureListener;

import handlers.RefreshErrorHandler;
import handlers.RefreshSuccessHandler;

import helpers.ArticleHelpers;

import images.ImageRecycler;

import imaging.ImageUtils;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import links.LinkStyler;

import listeners.TagClickAction;

import mappers.LanguageTagger;

import mn.q;

import app.article.Article;
import app.article.Article2;
import app.article.ImageInfo;
import com.evsanor.pressreader.android.core.catalog.Newspaper;
import app.article.PageSize;
import app.article.RelatedLink;
import app.article.RelationType;
import app.article.SimpleArticle;
import app.article.TextBlock;

import app.navigation.ActivityFinder;

import observers.ArticleObserver;
import observers.CoverClickAction;
import observers.ProfileStateObserver;
import observers.RefreshObserver;

import products.ProductMatcher;

import profile.ProfileHolder;
import profile.UserProfile;

import purchase.PurchaseAction;

import app.feed.ArticleRequests;
import requests.ResponseParsers;

import social.SocialParsers;

import translation.ResultConsumer;
import app.subscription.SubscriptionManager;

import text.TextFormatter;

import tracking.TrackingEvent;
import tracking.TrackingSource;

import transforms.CoverTransformation;

import translation.LanguageSelector;

import tuples.Quadruple;

import app.util.DisplayUtils;

import zm.i_2;
import zm.u_2;

public class ArticleDetailsView extends ArticleLayoutBase implements TranslationCallback {
    /**
     * Tint laid over the cover image by updateHashtags through setImageTint.
     */
    public static final ColorDrawable scrimDrawable;
    /**
     * The 630 dp cap on body and related-story image width, in pixels. At density 2 this is 1260,
     * so on a 1080 px wide screen bindBody still uses 1080.
     */
    public static final int articleWidthLimit;
    /**
     * In SmartFlow mode, isArticleBlocked looks only at article.isAccessible and needsLoginPrompt
     * is always false. bindHeader also hides the source row when there is no byline.
     */
    public ViewType displayMode;
    /**
     * Author profile behind the follow button. bindArticle sets it to null so the button stays
     * hidden until this article's profile arrives.
     */
    public UserProfile followState;
    /**
     * Set by applyTranslation and cleared by showOriginal. getTranslatedLanguageIso returns its
     * language, or null when no translation is shown.
     */
    public LanguageSelector.LanguageOption selectedTranslationOption;
    /**
     * Kept so that showImageGallery does not open a second gallery while one is still showing.
     */
    public Dialog galleryDialog;
    public Listener listener;
    public int defaultScrollHeight;
    public RawCommentsThreadView commentsThread;
    /**
     * A copy of the article's images. bindBody moves some of them into bodyImages, and
     * removeCurrentPageImage takes out the cover, so the image strip gets only what is left.
     */
    public ArrayList pageImages;
    /**
     * Null until bindBody picks images to place between paragraphs. bindArticle and showOriginal
     * reset it to null, because bindBody only picks while it is null.
     */
    public ArrayList bodyImages;
    /**
     * Views of the inline linked images. releaseResources passes each of them to ImageRecycler.
     */
    public LinkedList imageList;
    /**
     * Every image view bindBody placed in the text, rebuilt on each bind. The gesture listener
     * checks down events against these views.
     */
    public ArrayList flowImageViews;
    /**
     * The ConnectionCallback that the last branch of openPaywall creates and starts.
     * releaseResources disposes it.
     */
    public ConnectionCallback translationRequest;
    /**
     * Hashtag shown when the article has no section. It comes before the article's own hashtags.
     */
    public String explicitHashtag;
    /**
     * The article as bound, before any translation replaced the article field. showOriginal and
     * applyTranslation compare against it.
     */
    public Article originalArticle;
    /**
     * The page that opened the article, or its computed cover. showOriginal restores currentPage
     * from it.
     */
    public Article2 originalPage;
    public Service service;
    public VoteController voteController;
    /**
     * Set to true by fetchComments. From then on, updateButtonVisibility shows the progress view
     * whenever the article is neither blocked nor waiting on a login.
     */
    public boolean isFromFlowSource;
    /**
     * Subscription groups, each with its own owner. Each user calls d on its group before adding
     * with b. refresh is used by fetchComments, article by applyTranslation, attach by the
     * constructor's event-bus listeners, page by the access-state combine, profile by the social
     * profile request, and style between attach and detach.
     */
    public final bn.a_2 refreshDisposables;
    public final bn.a_2 articleDisposables;
    public final bn.a_2 attachDisposables;
    public final bn.a_2 pageDisposables;
    private final bn.a_2 profileDisposables = new bn.a_2();
    private final bn.a_2 styleDisposables = new bn.a_2();
    public boolean newspaperMode;
    /**
     * Translation states keyed by the article key paired with a language. applyTranslation reports
     * an entry to the listener only when its data is true.
     */
    public final HashMap translationStates;
    /**
     * Watches every touch through dispatchTouchEvent so that a double tap can close the view. A
     * double tap that starts on the cover, a body image or the vote area does not close it.
     */
    public final TapGestureListener gestureListener;
    /**
     * Set by bindArticle when a Continuation link exists. updateButtonVisibility shows the
     * read-more button only then, and only when no other button is showing.
     */
    public boolean hasReadMore;
    /** The paragraphs the body shows (a preview's one while it is cut), set as it is bound. */
    public List<TextBlock> shownParagraphs;
    /**
     * Receives text-style change events while the view is attached. An ArticleObserver bound to
     * the lifecycle owner watches it.
     */
    public final MutableLiveData<ArticleTextStyle.ChangedEvent> textStyleEvents;
    /**
     * Carries the combined author, products, bundles and account state built in bindArticle. A
     * ProfileStateObserver bound to the lifecycle owner watches it.
     */
    public final MutableLiveData<Resource<Quadruple<ProfileHolder, List<UserBundleProduct>, List<Bundle>, UserAccount>>> articleResultSubject;
    public AdViewFactory articleViewFactory;
    public SubscriptionManager subscriptionManager;
    public UserSubjectCache userSubjectCache;
    public ServiceBookCache serviceBookCache;
    public ContentFilter contentFilter;
    public AdSlotProvider adSlotProvider;
    public AnnotationRepository annotationRepository;
    /**
     * Starts empty. Until it holds data, isProfileVerified, hasActiveProduct and hasActiveBundle
     * return false, so the access checks treat the reader as having no rights.
     */
    public Resource<Quadruple<ProfileHolder, List<UserBundleProduct>, List<Bundle>, UserAccount>> contentState;
    public final AppConfiguration appConfig;
    public final ServiceReachabilityManager reachabilityManager;
    public final UserNotification userNotification;
    public final ActivityFinder pageController;
    public final ReadingTracker readingTracker;
    /**
     * Its type decides isEmbedded and which listener setupCoordinator installs.
     * getReadingMapMaxScroll casts it to ViewGroup.
     */
    public View scrollContainer;
    public ImageView articleImage;
    public final ImageView imageToolbarTint;
    public TextView titleView;
    public TextView titleOnImageView;
    public TagsPanel tagsPanel;
    public final TextView hashtagView;
    public final TextView hashtagOnImageView;
    public final TextView copyrightView;
    public ArticleText articleText;
    public final View progressView;
    public final View signInButton;
    public final View paywallButton;
    public final View tryAgainButton;
    public final Button readMoreButton;
    public ArticleImages articleImagesView;
    public final View postAuthorView;
    public final AvatarView postAuthorAvatar;
    public final TextView postAuthorTitle;
    public final TextView postAuthorDate;
    public View sourceView;
    public TextView sourceBylineView;
    public final TextView sourceTitleView;
    public final TextView followButton;
    public TextView subTitleView;
    public final TextView toolbarTitle;
    public final TextView toolbarTitleOnImage;
    public final TextView moreStatsView;
    public final View moreStatsParent;
    public final TextView commentsStatsView;
    public final View commentsStatsParent;
    public final View statsSeparator;
    public final View statsContainer;
    public final TranslationBadgeView translationBadge;
    public LinearLayout articleContentLayout;
    public final Toolbar toolbar;
    public final View headerView;
    public View translationDisclaimer;
    public final RelatedStoriesView relatedStoriesView;

    static {
        new ColorDrawable(Integer.MIN_VALUE);
        scrimDrawable = new ColorDrawable(436207616);
        // The density converts dp to pixels, so the cap is the same physical width on every
        // screen.
        articleWidthLimit = (int) (630 * DisplayUtils.density);
    }

    public ArticleDetailsView(Context context, AttributeSet set, Toolbar toolbar, View headerView, LifecycleOwner lifecycleOwner) {
        super(context, set);
        isFromFlowSource = false;
        refreshDisposables = new bn.a_2();
        articleDisposables = new bn.a_2();
        attachDisposables = new bn.a_2();
        pageDisposables = new bn.a_2();
        newspaperMode = false;
        translationStates = new HashMap<>();
        // touchInside is set on each down event and read on double tap. A double tap closes the
        // view only when the resource flag allows it and the down event missed the marked views.
        gestureListener = new TapGestureListener() {
            public boolean touchInside;
            public final Rect visibleRect = new Rect();

            @Override
            public final void onDoubleTap() {
                if (ArticleDetailsView.this.getContext().getResources()
                        .getBoolean(R.bool.article_close_on_double_tap) && !touchInside) {
                    ArticleDetailsView.this.notifyClose();
                }
            }

            @Override
            public final void onDown(MotionEvent event) {
                // Cleared first so that a hit from an earlier gesture does not block a later
                // close.
                touchInside = false;
                ImageView image = ArticleDetailsView.this.articleImage;
                if (image != null && isTouchOnView(image, event)) {
                    return;
                }
                ArrayList imageViews = ArticleDetailsView.this.flowImageViews;
                if (imageViews != null) {
                    for (ImageView imageView : (ArrayList<ImageView>) imageViews) {
                        if (isTouchOnView(imageView, event)) {
                            return;
                        }
                    }
                }
                View voteRootView = ArticleDetailsView.this.findViewById(R.id.vote_root_view);
                if (voteRootView != null) {
                    isTouchOnView(voteRootView, event);
                }
            }

            // Checks the event's x and y against the view's global visible rect, and marks
            // touchInside when they fall inside it.
            public final boolean isTouchOnView(View view, MotionEvent event) {
                view.getGlobalVisibleRect(visibleRect);
                if (visibleRect.contains((int) event.getX(), (int) event.getY())) {
                    touchInside = true;
                    return true;
                }
                return false;
            }

            @Override
            public final void onSingleTap() {
            }
        };
        hasReadMore = false;
        MutableLiveData articleEvents = new MutableLiveData<>();
        textStyleEvents = new MutableLiveData<>();
        articleResultSubject = new MutableLiveData<>();
        // Every collaborator comes from the app container before inflation. Later binds expect
        // them all to be set.
        ScopedComponent component = AppContainer.getInstance().component;
        articleViewFactory = AdViewFactoryProvider.provide(component.appModule, component.serviceManagerProvider.get());
        subscriptionManager = component.subscriptionManagerProvider.get();
        userSubjectCache = new UserSubjectCache(ContextProviderFactory.provide(component.contextModule));
        serviceBookCache = component.serviceBookCacheProvider.get();
        contentFilter = component.contentFilterProvider.get();
        adSlotProvider = new AdSlotProvider(ContextProviderFactory.provide(component.contextModule),
                component.serviceManagerProvider.get(), component.adsConfigProvider.get());
        annotationRepository = component.annotationRepositoryProvider.get();
        contentState = new Resource.Empty<>();
        appConfig = AppContainer.getInstance().getConfig();
        reachabilityManager = AppContainer.getInstance().getReachabilityManager();
        userNotification = AppContainer.getInstance().getUserNotification();
        pageController = AppContainer.getInstance().getPageController();
        // Tracks reading under the "Articles" source. bindArticle starts it and releaseResources
        // stops it.
        readingTracker = new ReadingTracker(new TrackingSource("Articles", 1), contentFilter);
        // Inflates the layout, chosen by getLayoutId, through the light-theme wrapper. Every
        // findViewById below depends on this happening first, and the popup subclass changes the
        // layout here.
        LayoutInflater.from(wrapContext(context)).inflate(getLayoutId(), this);
        findViewById(R.id.details_tint);
        scrollContainer = findViewById(R.id.scroll_container);
        articleImage = (ImageView) findViewById(com.appboy.ui.R.id.image);
        imageToolbarTint = (ImageView) findViewById(R.id.image_toolbar_tint);
        titleView = (TextView) findViewById(com.appboy.R.id.title);
        titleOnImageView = (TextView) findViewById(R.id.title_onimage);
        tagsPanel = (TagsPanel) findViewById(R.id.tags_panel);
        // When a toolbar is passed in, the hashtag and title views are looked up inside it rather
        // than in this layout.
        hashtagView = (TextView) (toolbar == null ? findViewById(R.id.hashtag)
                : toolbar.findViewById(R.id.hashtag));
        hashtagOnImageView = (TextView) findViewById(R.id.hashtag_onimage);
        copyrightView = (TextView) findViewById(R.id.copyright);
        articleText = (ArticleText) findViewById(com.appboy.R.id.text);
        progressView = findViewById(R.id.progress);
        signInButton = findViewById(R.id.sign_in_button);
        paywallButton = findViewById(R.id.paywall_button);
        tryAgainButton = findViewById(R.id.try_again_button);
        readMoreButton = (Button) findViewById(R.id.read_more_button);
        articleImagesView = (ArticleImages) findViewById(R.id.articleImages);
        postAuthorView = findViewById(R.id.post_author);
        postAuthorAvatar = (AvatarView) findViewById(R.id.post_author_avatar);
        postAuthorTitle = (TextView) findViewById(R.id.post_author_title);
        postAuthorDate = (TextView) findViewById(R.id.post_author_date);
        sourceView = findViewById(R.id.source);
        sourceBylineView = (TextView) findViewById(R.id.source_byline);
        sourceTitleView = (TextView) findViewById(R.id.source_title);
        followButton = (TextView) findViewById(R.id.post_author_follow);
        subTitleView = (TextView) findViewById(R.id.subTitle);
        toolbarTitle = (TextView) (toolbar == null ? findViewById(R.id.article_title)
                : toolbar.findViewById(R.id.article_title));
        toolbarTitleOnImage = (TextView) (toolbar == null ? findViewById(R.id.article_title_img)
                : toolbar.findViewById(R.id.article_title_img));
        moreStatsView = (TextView) findViewById(R.id.stats_more);
        moreStatsParent = findViewById(R.id.stats_more_parent);
        commentsStatsView = (TextView) findViewById(R.id.stats_comments);
        commentsStatsParent = findViewById(R.id.stats_comments_parent);
        statsSeparator = findViewById(R.id.stats_separ);
        statsContainer = findViewById(R.id.stats_container);
        translationBadge = (TranslationBadgeView) findViewById(R.id.article_translation_badge_view);
        ArticleTextStyle style = ArticleTextStyle.INSTANCE;
        // Optional views are styled only when the layout has them. The popup layout and the full
        // layout may differ.
        style.applyTitleStyles(titleView, subTitleView, null);
        if (titleOnImageView != null) {
            style.applyOnImageTitleStyle(titleOnImageView);
        }
        if (sourceBylineView != null) {
            style.applyCaptionStyle(sourceBylineView);
        }
        if (sourceTitleView != null) {
            style.applySecondaryStyle(sourceTitleView);
        }
        if (copyrightView != null) {
            style.applyCaptionStyle(copyrightView);
        }
        articleContentLayout = (LinearLayout) findViewById(R.id.article_content);
        // A tap on an image in the strip opens the full-screen gallery at that page.
        articleImagesView.setListener(this::showImageGallery);
        applyTextStyle();
        // A toolbar that is passed in wins over the layout's own toolbar. Both the navigation icon
        // and its click handler go on whichever one is used.
        this.toolbar = toolbar == null ? (Toolbar) findViewById(R.id.toolbar) : toolbar;
        this.headerView = headerView;
        // An embedded popup gets a close icon. The full view gets a back arrow tinted white
        // through a SRC_ATOP color filter.
        if (isEmbedded()) {
            this.toolbar.setNavigationIcon(R.drawable.ic_close);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp);
            drawable.setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_ATOP);
            this.toolbar.setNavigationIcon(drawable);
        }
        this.toolbar.setNavigationOnClickListener(new com.appboy.ui.inappmessage.views.a_2(this, 23));
        translationDisclaimer = findViewById(R.id.translation_disclaimer);
        relatedStoriesView = (RelatedStoriesView) findViewById(R.id.related_stories);
        TextView showOriginalView = (TextView) translationDisclaimer.findViewById(R.id.tv_show_original);
        showOriginalView.setPaintFlags(8);
        showOriginalView.setOnClickListener(new DisclaimerClickAction(this, 19));
        signInButton.setOnClickListener(new com.appboy.ui.inappmessage.views.b_2(this, 19));
        tryAgainButton.setOnClickListener(new DetailsClickAction(this, 0));
        paywallButton.setOnClickListener(new com.appboy.ui.inappmessage.c_2(this, 20));
        translationDisclaimer.findViewById(R.id.iv_translated_info)
                .setOnClickListener(new InfoClickAction(this, 0));
        // All three observers are tied to the lifecycle owner, so they only get values while it is
        // active.
        articleEvents.observe(lifecycleOwner, new RefreshObserver(this, 9));
        textStyleEvents.observe(lifecycleOwner, new ArticleObserver(this, 12));
        articleResultSubject.observe(lifecycleOwner, new ProfileStateObserver(this, 12));
        // With hyphenation turned off in the config, the titles wrap whole words. addParagraph and
        // the body image captions follow the same setting.
        if (AppContainer.getInstance().getConfig().community.disableHyphenation) {
            toolbarTitle.setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NONE);
            subTitleView.setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NONE);
            titleView.setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NONE);
        }
        // Article-change and app-ready events from the event bus are kept in attachDisposables,
        // which releaseResources ends. App-ready events pass through ReadyFilter first.
        attachDisposables.b(EventBus.INSTANCE.listen(ArticleChangedEvent.class).j(an.a_2.a())
                .k(new LiveDataSetter(articleEvents, 0)));
        i_2 readyEvents = EventBus.INSTANCE.listen(AppReadyEvent.class);
        attachDisposables.b(new in.k_2<>(readyEvents, ReadyFilter.INSTANCE)
                .j(an.a_2.a()).k(new ArticleDetailsConsumer(this, 0)));
    }

    /**
     * Chooses what the paywall button opens. It opens bundles when bundles apply, sign-in in
     * login-only apps, and otherwise starts a ConnectionCallback flow for the article's newspaper.
     */
    public static void openPaywall(ArticleDetailsView view) {
        // The operators group as (subscription and bundles) or pending activation. The bundles
        // branch reads the profile ids from contentState's first item and passes them as "cids".
        if (view.requiresSubscription() && view.areBundlesEnabled() || view.isActivationPending()) {
            ArrayList cids = ((ProfileHolder) view.contentState.getData().first).profiles;
            android.os.Bundle bundle = new android.os.Bundle();
            bundle.putStringArrayList("cids", new ArrayList<>(cids));
            view.getPageController().openBundles(view.getDialogRouter(), bundle);
        } else if (view.appConfig.accounts.loginOnly) {
            view.getPageController().openSignIn(view.getContext());
        } else {
            (view.translationRequest = AppContainer.getInstance()
                    .createConnectionCallback(ActivityFinder.getActivity(view.getContext())))
                    .init(view.article.newspaper.getCid(), view.service);
            ConnectionCallback request = view.translationRequest;
            request.options.fromArticle = true;
            request.onSuccess = new PurchaseAction(view, 14);
            request.showProgress = true;
            request.onCancel = new DetailsCallback(view, 12);
            request.onComplete = new PurchaseListener(view);
            request.issuesCallback = new articlemenu.IssuesCallback(view);
            request.start();
        }
    }

    /**
     * Formats the date with the date_format_2 string in the default locale. It uses the newspaper
     * when there is one and the source otherwise.
     */
    private String getDate() {
        String format = getResources().getString(R.string.date_format_2);
        Article current = article;
        Newspaper newspaper = current.newspaper;
        return newspaper != null ? newspaper.formatDate(format, Locale.getDefault())
                : current.source.formatDate(format, Locale.getDefault());
    }

    /**
     * Uses the window's visible frame height. Before layout that height can be 0, and then it
     * falls back to the display height in pixels.
     */
    private int getImageMaxHeight() {
        Rect visibleFrame = new Rect();
        ActivityFinder.getActivity(getContext()).getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleFrame);
        int height = visibleFrame.height();
        return height == 0 ? getResources().getDisplayMetrics().heightPixels : height;
    }

    /**
     * Expects LinearLayout params on the source title. It is set to 22 dp for a text title and to
     * 0 when a logo replaces the text.
     */
    private void setSourceTitleMargin(int margin) {
        if (sourceTitleView != null) {
            LinearLayout.LayoutParams toolbarParams =
                    ((LinearLayout.LayoutParams) sourceTitleView.getLayoutParams());
            toolbarParams.topMargin = margin;
            sourceTitleView.setLayoutParams(toolbarParams);
        }
    }

    /**
     * These checks are false when no article with a source is bound. A missing article therefore
     * never requires activation or a subscription.
     */
    public final boolean requiresActivation() {
        return hasArticle() && appConfig.reading.requiresActivation;
    }

    public final boolean isActivationPending() {
        return hasArticle() && appConfig.reading.requiresActivation && !isProfileVerified();
    }

    public final boolean requiresSubscription() {
        return hasArticle() && appConfig.reading.accessLevel == AppConfiguration.AccessLevel.RequiresSubscription;
    }

    /**
     * Decides whether only a preview and the paywall show. A false result opens the full text.
     */
    public final boolean isArticleBlocked() {
        boolean blocked = true;
        if (displayMode != ViewType.SmartFlow) {
            // Bookmarks apps: when a subscription is required and bundles or activation apply, the
            // article stays blocked until contentState succeeds and shows a right. A right is a
            // verified profile with activation, a subscription on the account, or an active bundle
            // or product.
            if (appConfig.app.mode == AppConfiguration.AppMode.Bookmarks) {
                boolean result = false;
                if (requiresSubscription() && (areBundlesEnabled() || requiresActivation())) {
                    if (DisplayUtils.isSuccess(contentState)) {
                        if (requiresActivation() && isProfileVerified() || requiresSubscription()
                                && (contentState.getData() == null ? false : contentState.getData().fourth.hasSubscription())) {
                            return false;
                        }
                        if (areBundlesEnabled() && (hasActiveBundle() || hasActiveProduct())) {
                            blocked = false;
                        }
                    }
                    result = blocked;
                } else {
                    result = !article.isAccessible();
                }
                return result;
            }
            // Other apps: with (subscription and bundles) or activation, a successful contentState
            // with a bundle, a product or a verified profile unblocks it. Loading or an error
            // keeps it blocked, and every other case uses article.isAccessible.
            if (requiresSubscription() && areBundlesEnabled() || requiresActivation()) {
                return DisplayUtils.isSuccess(contentState) && (hasActiveBundle() || hasActiveProduct() || isProfileVerified())
                        ? false : blocked;
            }
            return !article.isAccessible();
        }
        return !article.isAccessible();
    }

    /**
     * A null page is ignored. The gallery opens at the page's index in article.getImages(), and
     * its dismiss listener is given the gallery.
     */
    public final void showImageGallery(Article2 page) {
        if (page != null) {
            Dialog dialog = galleryDialog;
            if (dialog == null || !dialog.isShowing()) {
                galleryDialog = new Dialog(getContext(), android.R.style.Theme_Black_NoTitleBar);
                ArticleGallery gallery = new ArticleGallery(getContext(), null);
                galleryDialog.setContentView(gallery);
                galleryDialog.setOnDismissListener(new ArticleGalleryDismissListener(gallery));
                List<Article2> images = article.getImages();
                gallery.setAdapter(new GalleryAdapter(gallery, images, documentProvider));
                gallery.setCurrentItem(((ArrayList) images).indexOf(page));
                galleryDialog.show();
            }
        }
    }

    /**
     * Opens the image's link in the system viewer. The new-task flag lets the start work from a
     * context that is not an activity.
     */
    public final void openLink(ImageInfo img) {
        getContext().startActivity(new Intent(Intent.ACTION_VIEW)
                .setData(Uri.parse(img.linkUrl))
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Shows the article in the chosen language and reports the state to the listener. A full
     * original already in that language just goes back to the original.
     */
    @Override
    public final void applyTranslation(LanguageSelector.LanguageOption option) {
        // A partial original does not count, so its text is still fetched in the requested
        // language.
        Article original = this.originalArticle;
        if (original != null && !original.partial && original.language.equals(option.language)) {
            showOriginal();
            listener.onTranslationChanged(new Resource.Empty<>(), article);
            return;
        }
        // A cached true state is reported at once. Anything else is reported as loading until the
        // request ends.
        Resource cached = (Resource) translationStates.get(new zn.h_2<>(article.getKey(), option.language));
        if (cached != null && (Boolean) cached.getData()) {
            listener.onTranslationChanged(cached, article);
        } else {
            listener.onTranslationChanged(new Resource.Loading<>(), article);
        }
        selectedTranslationOption = option;
        // Calling d here first means a reply from an earlier language choice does not land after
        // this one.
        articleDisposables.d();
        Service service = this.service;
        String key = String.valueOf(article.getKey());
        String language = option.language;
        // reuse an already loaded translation before requesting it
        Iterator iterator = ArticleRequests.translationCache.iterator();
        u_2 request;
        // Goes through ArticleRequests.translationCache for an entry with the same language and
        // key. When none matches, it builds a network request instead.
        while (true) {
            if (!iterator.hasNext()) {
                // Fetches articles/GetArticle for the key in the target language. The parsed
                // article is tagged with the language by LanguageTagger.
                ApiRequest apiRequest = new ApiRequest(service, "articles/GetArticle");
                apiRequest.addParam("key", key);
                apiRequest.addParam("options", "1");
                apiRequest.addParam("lng", language);
                apiRequest.addParam("useContentProxy", "true");
                u_2 response = apiRequest.execute().u(vn.a_2.b);
                q parsed = new q<>(response, ResponseParsers.ARTICLE);
                request = new mn.j_2<>(parsed, new LanguageTagger(language, 15));
                break;
            }
            ArticleRequests.CachedTranslation translation = (ArticleRequests.CachedTranslation) iterator.next();
            if (translation.language.equals(language) && translation.article.getKey().equals(key)) {
                request = u_2.s(translation.article);
                break;
            }
        }
        // Results go to ResultConsumer and failures to ErrorConsumer, both given the option. The
        // observer is kept in articleDisposables.
        u_2 observed = request.u(an.a_2.a());
        gn.g_2 observer = new gn.g_2<>(new ResultConsumer(this, option, 10), new ErrorConsumer(this, option, 13));
        observed.c(observer);
        articleDisposables.b(observer);
    }

    public final void bindHeader() {
        if (article.getTitle(true) != null && article.getTitle(true).text != null
                && !TextUtils.isEmpty(article.getTitle(true).text)) {
            bindTitle();
        } else {
            titleView.setVisibility(View.GONE);
            titleOnImageView.setVisibility(View.GONE);
        }
        if (article.captionText != null && article.captionText.text != null && !TextUtils.isEmpty(article.captionText.text)) {
            Spannable textContent = formatText(article.captionText.text);
            subTitleView.setText(textContent);
            subTitleView.setVisibility(VISIBLE);
        } else {
            subTitleView.setVisibility(GONE);
        }

        // Starts from the 22 dp text margin. Each logo branch below sets it to 0 once a logo takes
        // the place of the text.
        int toolbarTop = (int) (22 * DisplayUtils.density);
        setSourceTitleMargin(toolbarTop);

        boolean sourceDisableAuthors = appConfig.reading.hideAuthors;

        // With no newspaper, the source row shows only when authors are hidden and a source
        // exists. In SmartFlow it also needs a byline.
        if (article.newspaper == null && (!sourceDisableAuthors || article.source == null)) {
            sourceView.setVisibility(View.GONE);
        } else {
            if (!hasSourceByline() && displayMode == ViewType.SmartFlow) {
                sourceView.setVisibility(View.GONE);
            } else {
                if (sourceView != null) {
                    sourceView.setVisibility(View.VISIBLE);
                }
                if (sourceBylineView != null) {
                    if (hasSourceByline()) {
                        // Joins the byline and the date with a middle dot, for example "Jane Doe ·
                        // <date>". Without a byline only the date is shown.
                        final String byline = article.getByline().text + " \u00b7 " + getDate();
                        sourceBylineView.setText(byline);
                        LinkStyler.apply(sourceBylineView);
                    } else {
                        sourceBylineView.setText(getDate());
                    }
                }

                // The title or logo is set only outside the translated single-source layout, and
                // only while the title view is visible.
                if ((!isTranslatedLayout()) && sourceTitleView != null && sourceTitleView.getVisibility() == View.VISIBLE) {
                    sourceTitleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    sourceTitleView.setText(article.newspaper != null ? article.newspaper.getTitle() : article.source.getName());

                    if (!isLimitedAccess() && article.newspaper != null) {
                        // A local thumbnail file is decoded and drawn below the title as its logo.
                        // If decoding fails, the throwable is caught and the text title stays.
                        if (article.newspaper.getThumbnail() != null && article.newspaper.getThumbnail().getFile().exists()) {
                            try {
                                Bitmap logo = BitmapFactory.decodeFile(
                                        article.newspaper.getThumbnail().getFile().getAbsolutePath());
                                if (logo == null) {
                                    throw new IllegalStateException("Thumbnail could not be decoded");
                                }
                                sourceTitleView.setCompoundDrawablesWithIntrinsicBounds(
                                        null, null, null, new BitmapDrawable(
                                                toolbarTitle.getResources(), logo));
                                sourceTitleView.setText(null);
                                setSourceTitleMargin(0);
                            } catch (Throwable ex) {
                                dt.a_2.a(ex);
                            }
                        } else if (article.newspaper.hasOnlineLogo()) {

                            final int tumbnailSize = (int) (24 * DisplayUtils.density);
                            final String url = article.newspaper.getLogoUrl(tumbnailSize);

                            RequestBuilder builder = Glide.with(toolbarTitle.getContext()).asBitmap().load(url);
                            builder.into(new ArticleImageTarget(this));

                        }
                    } else {
                        // In limited-access mode or with no newspaper, the app's toolbar logo,
                        // tinted with the theme's colorPrimary, replaces the title text. mutate
                        // keeps the tint off other uses of that drawable.
                        final Drawable defaultLogo = getResources().getDrawable(R.drawable.logo_toolbar).mutate();

                        TypedValue tv = new TypedValue();
                        getContext().getTheme().resolveAttribute(com.appboy.ui.R.attr.colorPrimary, tv, true);
                        int color = tv.data;
                        androidx.core.graphics.drawable.DrawableCompat.setTint(defaultLogo, color);

                        sourceTitleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, defaultLogo);
                        sourceTitleView.setText(null);
                        setSourceTitleMargin(0);
                    }
                }
            }
        }


        if (tagsPanel != null) {
            // The panel is hidden when the article has no tags. A tag click goes to
            // TagClickAction.
            int visibility = article.tags.size() == 0 ? View.GONE : View.VISIBLE;
            tagsPanel.setClickable(true);
            tagsPanel.setListener(new TagClickAction(this, 13));

            tagsPanel.setTags(article.tags);
            tagsPanel.setVisibility(visibility);
        }


        if (article.copyright != null && !TextUtils.isEmpty(article.copyright.text)) {
            copyrightView.setText(article.copyright.text);
            copyrightView.setVisibility(VISIBLE);
            LinkStyler.apply(copyrightView);
        } else {
            copyrightView.setVisibility(GONE);
        }
    }

    /**
     * Rebuilds the article text from scratch with paragraphs, ad slots, body images and linked
     * images. It needs pageImages and currentPage, which bindArticle and showOriginal set before
     * calling it.
     */
    public final void bindBody() {
        final int imageWidth = Math.min(articleWidthLimit, getImageMaxWidth());
        try {
            articleText.removeAllViews();

            // A login prompt or a blocked article turns the body into a one-paragraph preview. No
            // page images are moved into it.
            boolean preview = needsLoginPrompt() || isArticleBlocked();
            List paragraphs;
            if (preview) {
                // a preview shows only the first plain paragraph, or the first one if none is plain
                List all = article.getParagraphs();
                paragraphs = new ArrayList<>(1);
                if (!all.isEmpty()) {
                    TextBlock plainBlock = null;
                    for (TextBlock block : (List<TextBlock>) all) {
                        if (block.formatRuns.isEmpty()) {
                            plainBlock = block;
                            break;
                        }
                    }
                    if (plainBlock != null) {
                        paragraphs.add(plainBlock);
                    } else {
                        // If every paragraph has formatting, the preview is the first one. subList
                        // is a view of the article's list rather than a new list.
                        paragraphs = all.subList(0, 1);
                    }
                }
            } else {
                paragraphs = article.getParagraphs();
            }
            shownParagraphs = paragraphs;

            if (currentPage != null) {
                removeCurrentPageImage(currentPage);
            }

            flowImageViews = new ArrayList<>();
            // Body images are picked once per bind, from pageImages, and only for a full,
            // unblocked article.
            if (bodyImages == null && !article.partial && !preview) {
                int bodyParagraphs = pageImages.size();
                bodyImages = new ArrayList<>(bodyParagraphs);
                int displayHeight = getImageMaxHeight();
                for (Article2 image : (ArrayList<Article2>) pageImages) {
                    PageSize size = image.size;
                    int height = size.height;
                    int width = size.width;
                    // Example at imageWidth 1080 and display height 2000: an 800×600 image scales
                    // to 810 px tall, under 1800 and taller than a quarter of its width, so it is
                    // kept. A 400×1600 image (4320 px) and a 1000×200 image (200 ≤ 250) are both
                    // skipped.
                    if (imageWidth * 1.0F / width * height < displayHeight * 0.9 &&
                            height > width * 0.25 && bodyImages.size() < paragraphs.size() - 1) {// skip images that are too tall or too wide
                        bodyImages.add(image);
                    }
                    // Caps the count at paragraphs minus one, so each gap between paragraphs gets
                    // at most one image. With one paragraph or none, no image is taken.
                    if (bodyImages.size() == paragraphs.size() - 1) {
                        break;
                    }
                }

                // Picked images leave pageImages, so the image strip does not show them a second
                // time.
                for (Article2 i : (ArrayList<Article2>) bodyImages) {
                    pageImages.remove(i);
                }
            }

            if (article.getLead() != null && !TextUtils.isEmpty(article.getLead().text)) {
                addLead(article.getLead()); // lead
            }

            // body images are spread evenly between the paragraphs
            final float imageRate = bodyImages != null && bodyImages.size() > 0
                    ? paragraphs.size() * 1.0F / (bodyImages.size() + 1) : 0.0F;
            float imageRateCounter = 0;
            int currentImage = 0;
            for (int i = 0; i < paragraphs.size(); i++) {
                final TextBlock textBlock = (TextBlock) paragraphs.get(i);

                // The block kind picks the renderer: 1 goes through addLead, 2 becomes a
                // secondary-styled text view, 3 becomes a WebView, and any other kind becomes a
                // styled paragraph.
                if (textBlock.kind == 1) {
                    addLead(textBlock);
                } else if (textBlock.kind == 2) {

                    Context textViewWrapper = articleText.getContext();

                    final TextView tv = new TextView(textViewWrapper, null, 0);
                    ArticleTextStyle.INSTANCE.applySecondaryStyle(tv);
                    tv.setText(formatText(textBlock.text));

                    int padding = (int) (16 * DisplayUtils.density);
                    tv.setPadding(padding, 20, padding, padding);

                    articleText.addView(tv);
                } else if (textBlock.kind == 3) {
                    addHtmlBlock(textBlock);
                } else {
                    addParagraph(textBlock);
                }

                // A slot with position p goes right after the p-th paragraph, so position 3
                // follows index 2. A slot whose position is past the last paragraph never shows.
                for (AdConfig.Slot slot : adSlotProvider.getSlots(AdPlacement.ARTICLE)) {
                    if (slot != null && i == slot.position - 1) {
                        Context ctx = getContext();
                        FrameLayout wrapper = new FrameLayout(ctx);
                        wrapper.addView(articleViewFactory.createView(getContext(), slot, AdClickHandler.INSTANCE,
                                AdNoOp.INSTANCE, AdNoOp.INSTANCE, AdNoOp.INSTANCE));
                        int padding = (int) (15 * DisplayUtils.density);
                        wrapper.setPadding(0, padding, 0, padding);
                        articleText.addView(wrapper);
                    }
                }

                // Example: 6 paragraphs and 2 images give a rate of 2. After paragraph 2,
                // (int)(2/2)=1 is more than 0, so image 0 goes there. After paragraph 4, 2 is more
                // than 1, so image 1 goes there.
                imageRateCounter += 1.0F;
                if (bodyImages != null && bodyImages.size() > 0 && imageRate != 0.0F
                        && (int) (imageRateCounter / imageRate) > currentImage && currentImage < bodyImages.size()) {
                    final Article2 page = (Article2) bodyImages.get(currentImage++);
                    ViewGroup imageContainer = (ViewGroup) LayoutInflater.from(wrapContext(articleText.getContext()))
                            .inflate(R.layout.article_flow_layout_text_image, articleText, false);
                    ImageView imageView = (ImageView) imageContainer.findViewById(com.appboy.ui.R.id.image);

                    // Height keeps the page's aspect ratio at the chosen width. A 1000×500 page at
                    // 1080 gets 540 px.
                    if (imageWidth > 0) {
                        PageSize size = page.size;
                        RelativeLayout.LayoutParams params =
                                new RelativeLayout.LayoutParams(imageWidth,
                                        (int) (imageWidth * 1.0f / size.width * (float) size.height));
                        imageView.setLayoutParams(params);
                    } else {
                        imageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                    }
                    imageContainer.setOnClickListener(new com.appboy.ui.widget.c_2(this, page, 7));
                    TextView captionView = (TextView) imageContainer.findViewById(R.id.image_title);
                    // The caption shows only when the page title has text. Otherwise it keeps the
                    // visibility the layout gives it.
                    if (captionView != null) {
                        final TextBlock imageTitle = page.title;
                        if (imageTitle != null && !TextUtils.isEmpty(imageTitle.text)) {
                            captionView.setText(page.title.text);
                            captionView.setVisibility(View.VISIBLE);
                        }
                    }
                    if (AppContainer.getInstance().getConfig().community.disableHyphenation) {
                        captionView.setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NONE);
                    }
                    RequestManager requestManager = Glide.with(imageView);
                    String url = ImageUtils.getOnlineUrl(page, imageWidth, true);
                    dt.a_2.a.g("Creating online url %s", new Object[]{url});
                    requestManager.load(url).into(imageView);
                    flowImageViews.add(imageView);
                    articleText.addView(imageContainer);
                }
            }

            // Each linked image gets its own container, in the article's order, and the views go
            // into imageList and flowImageViews.
            ArrayList inlineImageList = article.linkedImages;
            if (inlineImageList != null) {
                imageList = new LinkedList<>();
                for (final ImageInfo img : (ArrayList<ImageInfo>) inlineImageList) {
                    // Skips the image that is already the cover, when the cover is a SimpleArticle
                    // built from the same source.
                    if (currentPage instanceof SimpleArticle
                            && ((SimpleArticle) currentPage).source.equals(img)) {
                        continue;
                    }
                    ViewGroup container = (ViewGroup) LayoutInflater.from(getContext())
                            .inflate(R.layout.article_flow_layout_text_image, articleText, false);
                    final ImageView imageView = (ImageView) container.findViewById(com.appboy.ui.R.id.image);
                    // Known sizes give a fixed scaled height. When a size is 0, the view fills the
                    // width and wraps the content instead.
                    if (imageWidth > 0 && img.height > 0 && img.width > 0) {
                        int scaledHeight = (int) (imageWidth * 1.0f / img.width * img.height);
                        imageView.setLayoutParams(
                                new RelativeLayout.LayoutParams(imageWidth, scaledHeight));
                    } else {
                        imageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                    }
                    imageList.add(imageView);
                    flowImageViews.add(imageView);
                    container.setOnClickListener(new com.appboy.ui.widget.d_2(this, img, 7));
                    RequestBuilder builder = Glide.with(getContext()).asBitmap().load(img.url);
                    builder.into(new r4.c_2() {
                        @Override
                        public final void g(Object resource, s4.d_2 transition) {
                            Bitmap bitmap = (Bitmap) resource;
                            Point point = DisplayUtils.getScreenSize(ArticleDetailsView.this.getContext());
                            // The bitmap is scaled to fit in a square of the image's larger side.
                            // If both sides are 0, it uses imageWidth, or the screen's larger side
                            // when imageWidth is also 0, for example 2340 on a 1080×2340 screen.
                            int imageMaxSize = Math.max(img.width, img.height);
                            if (imageMaxSize == 0) {
                                imageMaxSize = Math.max(imageWidth == 0 ? point.x : imageWidth,
                                        imageWidth == 0 ? point.y : imageWidth);
                            }
                            Bitmap currentBitmap = BitmapScaler.scale(bitmap, imageMaxSize, imageMaxSize);
                            ImageUtils.prepare(currentBitmap);
                            imageView.setImageBitmap(currentBitmap);
                        }

                        @Override
                        public final void m(Drawable drawable) {
                        }
                    });

                    articleText.addView(container);
                }
            }
            // Set after all children are added, so the text view gets its listener and its header
            // views once the body is complete.
            articleText.setListener(new com.appboy.ui.inappmessage.a_2(this, 14));

            articleText.setArticleViews(titleView, subTitleView, sourceBylineView, copyrightView);

        } catch (IOException e) {
            // An IOException from any step ends the bind early. The views already added stay in
            // place.
            dt.a_2.a(e);
        }
    }

    /**
     * The same formatted title goes to both title views. updateHashtags then decides which title
     * shows and which hashtag goes with it.
     */
    public final void bindTitle() {
        Spannable textContent = formatText(article.getTitle(true) != null ? article.getTitle(true).text : "");

        titleView.setText(textContent);
        titleOnImageView.setText(textContent);

        updateHashtags();
    }

    /**
     * Takes the cover page out of pageImages so the image strip does not repeat it. It matches by
     * equality first, then by numericId or guid.
     */
    public final void removeCurrentPageImage(Article2 page) {
        if (pageImages.contains(page)) {
            pageImages.remove(page);
        } else {
            // With one image left and no equal match, that image is taken to be the cover and the
            // list is emptied.
            if (pageImages.size() == 1) {
                pageImages.clear();
            } else {
                for (Article2 image : (ArrayList<Article2>) pageImages) {
                    if (image.numericId == page.numericId || (image.guid != null && image.guid.equals(page.guid))) {
                        // The loop stops right after the removal, so the iterator never steps over
                        // the changed list.
                        pageImages.remove(image);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Entry point for showing an article. It resets the per-article state, starts the requests,
     * binds header, body and buttons, then chooses between translating, showing the original and
     * reloading.
     */
    public final void bindArticle(
            Article article,
            Service service,
            String articleKey,
            Article2 openedPage,
            ViewType displayMode,
            LanguageSelector.LanguageOption selectedTranslation
    ) {
        // Reading time is tracked from here with the article's issue, language, source and
        // tracking data, until releaseResources stops it.
        TrackingEvent trackingEvent = new TrackingEvent();
        trackingEvent.set(article.getIssueId(), 1.0F, 1.0F, true, article.language, article.sourceId, article.trackingData);
        readingTracker.start(trackingEvent);
        final int imageSize = getImageMaxWidth();

        this.displayMode = displayMode;
        this.articleKey = articleKey;
        this.article = article;
        this.originalArticle = article;
        this.selectedTranslationOption = selectedTranslation;
        this.service = service;
        // The follow button waits for this article's author profile.
        followState = null;
        updateFollowButton();

        // Returns to the top and removes the previous article's comments thread, so it cannot stay
        // under the new content.
        scrollContainer.scrollTo(0, 0);
        if (commentsThread != null) {
            articleContentLayout.removeView(commentsThread);
            commentsThread.release();
            commentsThread = null;
        }

        // A copy, so the removals made by bindBody and removeCurrentPageImage never change the
        // article's own image list.
        pageImages = new ArrayList<>(this.article.getImages());
        bodyImages = null;
        hasReadMore = false;

        // Must run before updateCoverImage, which reads currentPage to size and load the cover.
        initCurrentPage(article, openedPage);

        updateCoverImage(imageSize);

        if (hasArticle()) {
            // With authors shown, the post-author row replaces the source row and is filled from
            // article.source.
            if (!appConfig.reading.hideAuthors) {
                sourceView.setVisibility(View.GONE);
                postAuthorView.setVisibility(View.VISIBLE);
                postAuthorTitle.setText(article.source.getName());
                postAuthorDate.setText(article.source.getDateText());
                postAuthorAvatar.bind(article.source.getName(), article.source.getAvatarUrl());

                final String authorId = article.source.getUserId();
                // Fetches the author's social profile. The reply goes to ArticleDetailsConsumer,
                // and profileDisposables is reset first so only the latest author's reply counts.
                u_2 profileRequest = new ApiRequest(android.support.v4.media.b_2.e(),
                        new StringBuilder().append("social/profiles/").append(URLEncoder.encode(authorId)).append("/full")
                                .toString()).execute();
                profileDisposables.d();
                profileDisposables.b(new q<>(profileRequest, SocialParsers.FULL_PROFILE).u(an.a_2.a())
                        .C(new ArticleDetailsConsumer(this, 1)));
                followButton.setOnClickListener(new com.appboy.ui.widget.d_2(this, authorId, 8));

            }

            // Paid or login-gated apps combine four states: the author subject, products, bundles
            // and the service's books. The combined state goes to articleResultSubject and then
            // feeds the access checks.
            if (appConfig.reading.accessLevel != AppConfiguration.AccessLevel.Free) {
                final ArticleSource articleSource = article.source;
                pageDisposables.d();

                loadAuthorProfile();

                wn.a_2 subjectState = userSubjectCache.getSubject(articleSource.getUserId());
                wn.a_2<Resource<List<UserBundleProduct>>> productsState = subscriptionManager.productsState;
                wn.a_2<Resource<List<Bundle>>> bundlesState = subscriptionManager.bundlesState;
                wn.a_2<Resource<UserAccount>> booksState = serviceBookCache.getBooks(this.service);
                Objects.requireNonNull(productsState, "source2 is null");
                Objects.requireNonNull(bundlesState, "source3 is null");
                zm.o_2 combined = zm.o_2.e(new en.a_2.c_2<>(StateCombiner.INSTANCE), i_2.a_5, subjectState,
                        productsState, bundlesState, booksState).m(an.a_2.a());
                pageDisposables.b(combined.n(new LiveDataSetter(articleResultSubject, 1)));
            }
        }


        // The first Continuation link drives the read-more button. Its title becomes the button
        // text, and a click goes to ArticleClickAction.
        for (RelatedLink link : this.article.relatedLinks) {
            if (link.rel == RelationType.Continuation) {
                hasReadMore = true;
                readMoreButton.setText(link.title);
                readMoreButton.setOnClickListener(new ArticleClickAction(this, link, 3));
                break;
            }
        }


        // With no newspaper, the votes are hidden. Online with comments enabled, the comments
        // thread is added when the article allows comments, and the votes are shown.
        if (article.newspaper == null) {
            findViewById(R.id.vote_root_view).setVisibility(View.GONE);
        } else if (NetworkUtils.isConnected() && !this.reachabilityManager.isOffline() && this.appConfig.community.commentsEnabled) {
            if (this.article.commentsAllowed()) {
                this.commentsThread = new RawCommentsThreadView(getContext(), null, new ArticleActions(this), service);
                int i = (int) getContext().getResources().getDimension(R.dimen.comments_margin_horizontal);
                this.commentsThread.setPadding(i, 0, i, 0);
                this.articleContentLayout.addView(this.commentsThread);
                this.commentsThread.load(service, article, null);
            }
            findViewById(R.id.vote_root_view).setVisibility(View.VISIBLE);
            initVoteView();
        } else if (!this.reachabilityManager.isOffline() && this.appConfig.community.commentsEnabled) {
            findViewById(R.id.vote_root_view).setVisibility(View.VISIBLE);
            initVoteView();
        } else {
            findViewById(R.id.vote_root_view).setVisibility(View.GONE);
        }
        scrollContainer.requestLayout();

        // The header comes before the body, and the buttons come after both.
        // updateButtonVisibility relies on the same access checks that bindBody just used.
        bindHeader();

        bindBody();
        updateButtonVisibility();

        LanguageSelector.LanguageOption preferredTranslation = annotationRepository.preferences
                .getTranslation(article.sourceId, LanguageSource.ARTICLE_DETAILS);
        // An explicit selection wins. A stored preference for the source applies only in TextView
        // mode. Otherwise a full, unblocked article gets its image strip and is added to reading
        // history.
        if (selectedTranslation != null) {
            applyTranslation(selectedTranslation);
        } else if (preferredTranslation != null && displayMode == ViewType.TextView) {
            applyTranslation(preferredTranslation);
        } else if (!article.partial && !needsLoginPrompt()) {
            if (!isArticleBlocked()) {
                articleImagesView.bind(pageImages, currentPage, documentProvider, imageSize);
            }

            AppContainer.getInstance().getReadingHistory().add(article);
        } else {
            // A partial article, or one waiting on a login, is loaded again by key through
            // fetchComments.
            fetchComments(false);
        }

        // Related stories use the same width cap as body images. Both clicks are passed on to the
        // listener.
        relatedStoriesView.bind(article.sectionMembers, Math.min(imageSize, articleWidthLimit), new RelatedStoriesView.Listener() {
            @Override
            public final void onArticleClick(Article article, View sender) {
                ArticleDetailsView.this.listener.openArticleFromView(article, 0, 0, sender);
            }

            @Override
            public final void onArticleOpen(Article article) {
                ArticleDetailsView.this.listener.openArticle(article);
            }
        });

        // The stats row shows when either stat applies. Each half then hides itself, and the
        // separator goes with it, when its own stat does not apply.
        if ((appConfig.community.showCommentCount && this.article.sortOrder != 0)
                || (appConfig.reading.showMoreArticles && this.article.pageCountHint != 0)) {
            statsContainer.setVisibility(View.VISIBLE);
            statsSeparator.setVisibility(View.VISIBLE);
            moreStatsParent.setVisibility(View.VISIBLE);
            commentsStatsParent.setVisibility(View.VISIBLE);

            if (this.article.pageCountHint > 0 && appConfig.reading.showMoreArticles) {
                moreStatsView.setVisibility(View.VISIBLE);
                moreStatsView.setText(getResources().getString(R.string.more_articles,
                        Integer.valueOf(this.article.pageCountHint)));

                moreStatsParent.setOnClickListener(new DetailsClickAction(this, 1));

            } else {
                moreStatsView.setVisibility(View.GONE);
                moreStatsParent.setVisibility(View.GONE);
                statsSeparator.setVisibility(View.GONE);
            }

            // sortOrder is used here as the comment count. A click on it goes to InfoClickAction.
            final int commentsCount = this.article.sortOrder;
            if (commentsCount > 0 && appConfig.community.showCommentCount) {
                commentsStatsView.setText(String.valueOf(commentsCount));

                commentsStatsParent.setOnClickListener(new InfoClickAction(this, 1));
            } else {
                commentsStatsParent.setVisibility(View.GONE);
                statsSeparator.setVisibility(View.GONE);
            }
        } else {
            statsContainer.setVisibility(View.GONE);
        }

        // The badge starts empty for each article. TextView mode marks it as auto translation.
        setTranslationBadge(new Resource.Empty<>());
        if (getMode() == ViewType.TextView) {
            translationBadge.setMode(TranslationBadgeView.Mode.AUTO_TRANSLATION);
        } else {
            translationBadge.setMode(TranslationBadgeView.Mode.DEFAULT);
        }
        translationBadge.setOnClickListener(new com.appboy.ui.inappmessage.IndexedClickListener(this, 24));
    }

    /**
     * Puts the original article and page back and rebinds cover, header and body. The buttons are
     * not recomputed.
     */
    public final void showOriginal() {
        translationDisclaimer.setVisibility(View.GONE);
        pageImages = new ArrayList<>((article = originalArticle).getImages());
        bodyImages = null;
        currentPage = originalPage;
        selectedTranslationOption = null;
        updateCoverImage(getImageMaxWidth());
        bindHeader();
        bindBody();
    }

    /**
     * Starts loading the author's profile into the shared subject cache, then refreshes the
     * subscription manager on every call.
     */
    public final void loadAuthorProfile() {
        final String articleAuthorId = article.source.getUserId();
        UserSubjectCache cache = userSubjectCache;
        Service service = this.service;
        wn.a_2 subject = cache.getSubject(articleAuthorId);
        // Only an idle subject starts a request. It is marked as loading first, so a second call
        // does not start another request.
        if (DisplayUtils.isIdle((Resource) subject.s())) {
            subject.c(new Resource.Loading<>(null, 3));
            bn.a_2 disposables = (bn.a_2) cache.disposables;
            u_2 request = new ApiRequest(service,
                    new StringBuilder().append("v2/users/").append(URLEncoder.encode(articleAuthorId)).append("/full").toString())
                    .execute();
            u_2 parsed = new q<>(request, app.feed.ContentMapper.parseProfile).u(an.a_2.a());
            gn.g_2 observer = new gn.g_2<>(new SubjectConsumer(subject, 14), new ErrorConsumer(subject, cache, 4));
            parsed.c(observer);
            disposables.b(observer);
        }
        subscriptionManager.refresh();
    }

    /**
     * Works out which buttons show from the login need, the block state and contentState. At most
     * one of paywall, progress and try again shows.
     */
    public final void updateButtonVisibility() {
        boolean shouldShowLoginButton = needsLoginPrompt();
        boolean isBlocked = isArticleBlocked();
        boolean shouldShowPaywallButton = isBlocked;
        boolean shouldShowDownloadProgress = !isBlocked && !shouldShowLoginButton && isFromFlowSource;
        boolean shouldShowTryAgainButton = false;
        signInButton.setVisibility(shouldShowLoginButton ? View.VISIBLE : View.GONE);
        // For a blocked article: while contentState loads, progress shows instead of the paywall.
        // On an error, try again shows. Only success leaves the paywall visible.
        if (isBlocked && hasArticle()) {
            if (DisplayUtils.isLoading(contentState)) {
                shouldShowPaywallButton = false;
                shouldShowDownloadProgress = true;
            } else if (!DisplayUtils.isSuccess(contentState)) {
                shouldShowPaywallButton = false;
                if (DisplayUtils.isError(contentState)) {
                    shouldShowTryAgainButton = true;
                }
            }
        }

        paywallButton.setVisibility(shouldShowPaywallButton ? View.VISIBLE : View.GONE);
        progressView.setVisibility(shouldShowDownloadProgress ? View.VISIBLE : View.GONE);
        tryAgainButton.setVisibility(shouldShowTryAgainButton ? View.VISIBLE : View.GONE);
        // Read more shows only when a Continuation link exists and every other button is hidden.
        readMoreButton.setVisibility(!hasReadMore || shouldShowPaywallButton || shouldShowDownloadProgress
                || shouldShowTryAgainButton || shouldShowLoginButton ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows the page title under the cover only for a page with a source and a non-empty title. In
     * every other case it is hidden.
     */
    public final void updateImageCaption(Article2 page) {
        TextView captionView = (TextView) findViewById(R.id.image_caption);
        if (captionView != null) {
            if (page != null && page.getSource() != null) {
                TextBlock caption = page.title;
                if (caption != null && !caption.isEmpty()) {
                    captionView.setText(page.title.text);
                    captionView.setVisibility(View.VISIBLE);
                    return;
                }
            }
            captionView.setVisibility(View.GONE);
        }
    }

    /**
     * The button is hidden with no profile, for the current user's own profile, and for a blocked
     * profile. Otherwise its text and style show whether the author is followed.
     */
    public final void updateFollowButton() {
        UserProfile profile = followState;
        if (profile != null && !profile.currentUser && !profile.blocked) {
            followButton.setVisibility(View.VISIBLE);
            if (followState.followedByCurrentUser) {
                followButton.setText(R.string.following);
                followButton.setTextAppearance(followButton.getContext(),
                        com.appboy.ui.R.style.TextAppearance_AppCompat_Widget_Button);
            } else {
                followButton.setText(R.string.follow);
                followButton.setTextAppearance(followButton.getContext(),
                        com.appboy.ui.R.style.TextAppearance_AppCompat_Widget_Button_Borderless_Colored);
            }
            return;
        }
        followButton.setVisibility(View.GONE);
    }

    /**
     * Reapplies the shared text style to the fixed views and to every child built by bindBody. It
     * can run after a style change without a full rebind.
     */
    public final void applyTextStyle() {
        ArticleTextStyle style = ArticleTextStyle.INSTANCE;
        style.applyTitleStyles(titleView, subTitleView, null);
        style.applyOnImageTitleStyle(titleOnImageView);
        style.applyCaptionStyle(copyrightView);
        style.applyCaptionStyle(postAuthorTitle);
        style.applyCaptionStyle(postAuthorDate);
        if (sourceBylineView != null) {
            style.applyCaptionStyle(sourceBylineView);
        }
        // Paragraph text views get the body style. WebViews get the base font size plus the user's
        // delta.
        for (int i = 0; i < articleText.getChildCount(); i++) {
            View childAt = articleText.getChildAt(i);
            if (childAt instanceof TextView) {
                ArticleTextStyle.INSTANCE.applyTitleStyles(null, null, (TextView) childAt);
            } else if (childAt instanceof WebView) {
                WebSettings settings = ((WebView) childAt).getSettings();
                int fontSizeDelta = ArticleTextStyle.INSTANCE.getFontSizeDelta();
                settings.setDefaultFontSize(ArticleTextStyle.BASE_FONT_SIZE + fontSizeDelta);
            }
        }
    }

    /**
     * Resets the cover tint and shows the title below the image. It then picks the hashtag and
     * sizes the parent to match its own parent.
     */
    public final void updateHashtags() {
        setImageTint(scrimDrawable);
        imageToolbarTint.setVisibility(View.GONE);
        titleView.setVisibility(View.VISIBLE);
        titleOnImageView.setVisibility(View.GONE);
        String hashtag;
        // Hashtags show only in newspaper mode or when the config enables them. The section name
        // comes first, then explicitHashtag, then the first of the article's hashtags.
        if (newspaperMode || appConfig.reading.showHashtags) {
            Article current = article;
            HomeFeedSection section = current.section;
            if (section != null) {
                hashtag = section.name;
            } else {
                hashtag = explicitHashtag;
                if (hashtag == null) {
                    HashSet hashtags = current.hashtags;
                    if (hashtags != null && !hashtags.isEmpty()) {
                        // A HashSet has no fixed order, so when there are several hashtags, which
                        // one counts as first is not defined.
                        hashtag = (String) article.hashtags.toArray()[0];
                    } else {
                        hashtag = null;
                    }
                }
            }
        } else {
            hashtag = null;
        }
        if (hashtag != null) {
            String text = String.format("%s%s", appConfig.reading.hashtagPrefix ? "#" : "", hashtag);
            hashtagView.setText(text);
            hashtagOnImageView.setText(text);
            // Each hashtag follows the visibility of its title, so it shows next to whichever
            // title is showing.
            hashtagView.setVisibility(titleView.getVisibility());
            hashtagOnImageView.setVisibility(titleOnImageView.getVisibility());
        } else {
            hashtagView.setVisibility(View.GONE);
            hashtagOnImageView.setVisibility(View.GONE);
        }
        // The parent must be a FrameLayout, or the cast throws.
        ViewGroup.LayoutParams layoutParams = ((FrameLayout) getParent()).getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * Without an opened page, the cover is computed for the screen and stored on the article.
     * Either way, the page becomes both currentPage and originalPage.
     */
    public final void initCurrentPage(Article article, Article2 fromPage) {
        if (fromPage == null) {
            Context context = getContext();
            Point size = DisplayUtils.getScreenSize(context);
            // The point's y is reduced in place. For example, 2340 minus a 63 px status bar leaves
            // 2277.
            int height = size.y -= DisplayUtils.getStatusBarHeight(context);
            article.coverImage = new LayoutToolkit2(context, size.x, height).compute(article);
        }

        if (fromPage != null) {
            currentPage = fromPage;
            originalPage = fromPage;
        } else {
            originalPage = currentPage = article.coverImage;
        }
    }

    /**
     * Every touch reaches the gesture listener before the children see it, so the double-tap close
     * works over the whole view.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        gestureListener.onTouch(this, event);
        return super.dispatchTouchEvent(event);
    }

    /**
     * Renders a lead block at the body font size plus the user's delta. It uses the body font and
     * color when the style asks for them, and Merriweather unless system fonts are on.
     */
    public final void addLead(TextBlock textBlock) {
        final TextView textView = new TextView(articleText.getContext(), null, 0);
        ArticleTextStyle styleHolder = ArticleTextStyle.INSTANCE;
        int fontSizeDelta = styleHolder.getFontSizeDelta();
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, ArticleTextStyle.BASE_FONT_SIZE + fontSizeDelta);

        if (styleHolder.useBodyFont()) {
            textView.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(textView.getContext(), R.font.body_font));
            textView.setTextColor(androidx.core.content.res.ResourcesCompat.getColor(textView.getContext().getResources(), R.color.article_body_text, null));
        } else if (!AppContainer.getInstance().getConfig().fonts.systemFonts) {
            textView.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(textView.getContext(), R.font.merriweather));
        }
        textView.setLineSpacing(0, 1.2f);
        textView.setText(formatText(textBlock.text));
        LinearLayout.LayoutParams paragraphParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int paragraphSpacing = (int) (16 * DisplayUtils.density);
        paragraphParams.setMargins(paragraphSpacing, 0, paragraphSpacing, paragraphSpacing);
        // Side and bottom margins of 16 dp, plus 16 dp of left padding inside the annotation
        // background.
        textView.setLayoutParams(paragraphParams);
        textView.setBackgroundResource(R.drawable.annotation_background);
        textView.setPadding((int) (16 * DisplayUtils.density), 0, 0, 0);
        articleText.addView(textView);
    }

    /**
     * A popup uses its fixed dimension. Otherwise the full screen width is the largest width an
     * image can take.
     */
    public int getImageMaxWidth() {
        if (isEmbedded()) {
            return (int) getContext().getResources().getDimension(R.dimen.article_popup_width);
        }
        return DisplayUtils.getScreenSize(getContext()).x;
    }

    /**
     * Height of the scroll container's first child once it has been laid out. Before that it is
     * defaultScrollHeight.
     */
    public int getReadingMapMaxScroll() {
        int coverHeight = defaultScrollHeight;
        ViewGroup coverLayout = (ViewGroup) scrollContainer;
        View coverImage = null;
        if (coverLayout.getChildCount() > 0) {
            coverImage = coverLayout.getChildAt(0);
        }
        if (coverImage != null && coverImage.getHeight() > 0) {
            coverHeight = coverImage.getHeight();
        }

        return coverHeight;
    }

    /**
     * Renders the first HTML run of a block in a WebView at the user's font size. Links inside it
     * open through the page controller.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public final void addHtmlBlock(TextBlock textBlock) {
        WebView view = new WebView(articleText.getContext());

        TextBlock.FormatRun htmlData = null;
        for (TextBlock.FormatRun run : (List<TextBlock.FormatRun>) textBlock.formatRuns) {
            if (run.formatting == TextBlock.Formatting.HTML) {
                htmlData = run;
                break;
            }
        }
        // A block without an HTML run adds nothing to the text.
        if (htmlData == null) {
            return;
        }
        String content = htmlData.html;

        StringBuilder htmlPage = new StringBuilder().append("<html><body>");
        // Only the first iframe is changed. Its width attributes are rewritten to 100%, so
        // width="560" becomes width="100%", and the rest of the content stays as it was.
        int startIndex = kotlin.text.StringsKt.indexOf(content, "<iframe", 0, false);
        int endIndex = kotlin.text.StringsKt.indexOf(content, "</iframe>", 0, false);
        if (startIndex != -1 && endIndex > startIndex) {

            String iframeString = content.substring(startIndex, endIndex);
            // embedded frames take the full width of the article
            String resizedIframe = new kotlin.text.Regex("width=\"[^\"]*\"").replace(iframeString, "width=\"100%\"");
            if (endIndex < startIndex) {
                throw new IndexOutOfBoundsException("End index (" + endIndex + ") is less than start index (" + startIndex + ").");
            }
            content = new StringBuilder().append(content, 0, startIndex).append((CharSequence) resizedIframe)
                    .append(content, endIndex, content.length()).toString();
        }
        htmlPage.append(content);
        htmlPage.append("</body></html>");
        String data = htmlPage.toString();

        // Relative URLs in the HTML resolve against the app's asset folder.
        view.loadDataWithBaseURL("file:///android_asset/", data,
                "text/html", "UTF-8", null);
        // Returning true keeps the WebView from loading the link itself. The page controller opens
        // the URL from the view's activity.
        view.setWebViewClient(new WebViewClient() {
            @Override
            public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                ArticleDetailsView.pageControllerOf(ArticleDetailsView.this)
                        .openUrl(ActivityFinder.getActivity(ArticleDetailsView.this.getContext()), request.getUrl().toString());
                return true;
            }

        });
        view.setWebChromeClient(new WebChromeClient());
        // JavaScript and DOM storage are turned on for embedded content, while file access from
        // the page is turned off.
        view.getSettings().setJavaScriptEnabled(true);
        view.getSettings().setDomStorageEnabled(true);
        WebSettings settings = view.getSettings();
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        int fontSizeDelta = ArticleTextStyle.INSTANCE.getFontSizeDelta();
        settings.setDefaultFontSize(ArticleTextStyle.BASE_FONT_SIZE + fontSizeDelta);
        view.setBackgroundColor(Color.TRANSPARENT);
        articleText.addView(view);
    }

    /**
     * Renders a plain paragraph with bold, italic and link spans from its format runs, so the
     * links can be tapped.
     */
    public final void addParagraph(TextBlock textBlock) {
        Context textViewWrapper = wrapContext(articleText.getContext());

        final TextView textView = new TextView(textViewWrapper, null, 0);
        if (AppContainer.getInstance().getConfig().community.disableHyphenation) {
            textView.setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NONE);
        }
        ArticleTextStyle.INSTANCE.applyBodyStyle(textView);

        Spannable textContent = formatText(textBlock.text);
        // Run start and end are offsets into the formatted text. A run past its length makes
        // setSpan throw.
        for (TextBlock.FormatRun r : (ArrayList<TextBlock.FormatRun>) textBlock.formatRuns) {
            switch (r.formatting) {
                case BOLD:
                    textContent.setSpan(new StyleSpan(Typeface.BOLD), r.start, r.end,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    break;
                case ITALIC:
                    textContent.setSpan(new StyleSpan(Typeface.ITALIC), r.start, r.end,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    break;
                case LINK:
                    textContent.setSpan(new URLSpan(r.href), r.start, r.end,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    break;
                default:
                    break;
            }
        }
        textView.setText(textContent);
        LinkStyler.apply(textView);
        // LinkMovementMethod is what makes the URL spans respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        int padding = (int) (16 * DisplayUtils.density);
        textView.setPadding(padding, 0, padding, padding);

        // The text color comes from the theme's articleBodyTextColor attribute.
        TypedValue typedValue = new TypedValue();
        getContext().getTheme().resolveAttribute(R.attr.articleBodyTextColor, typedValue, true);
        textView.setTextColor(typedValue.data);

        articleText.addView(textView);
    }

    /**
     * Formats text with the article's search query and options. A null query is passed on as an
     * empty string.
     */
    public final Spannable formatText(String text) {
        Context context = articleText.getContext();
        Article current = article;
        String searchQuery = current.searchQuery;
        return TextFormatter.INSTANCE.format(context, text, searchQuery == null ? "" : searchQuery, current.searchOptions, 0);
    }

    /**
     * Calls d on the old controller's disposables before a new one is built for the current
     * article.
     */
    public final void initVoteView() {
        if (voteController != null) {
            voteController.disposables.d();
        }
        voteController = new VoteController(article, findViewById(R.id.vote_root_view), new bn.a_2(), false);
    }

    /**
     * Ends every subscription group and the vote, comment and image-strip work. It also stops
     * tracking, recycles the linked image views and disposes the connection callback.
     */
    public final void releaseResources() {
        refreshDisposables.d();
        articleDisposables.d();
        attachDisposables.d();
        pageDisposables.d();
        profileDisposables.d();
        styleDisposables.d();
        if (voteController != null) {
            voteController.disposables.d();
        }
        if (commentsThread != null) {
            commentsThread.release();
        }
        readingTracker.stop();
        articleImagesView.disposables.d();

        if (imageList != null) {
            for (ImageView imageView : (List<ImageView>) imageList) {
                ImageRecycler.recycle(getContext(), imageView);
            }
        }

        if (translationRequest != null) {
            translationRequest.dispose();
        }
    }

    /**
     * Does nothing when no listener is set.
     */
    public final void notifyClose() {
        if (listener != null) {
            listener.close();
        }
    }

    /**
     * Marks the view as loading from the flow and shows the progress view first. It then reloads
     * the article by key, and the result goes to the refresh handlers.
     */
    public final void fetchComments(boolean isLastComment) {
        isFromFlowSource = true;
        updateButtonVisibility();

        refreshDisposables.d();
        refreshDisposables.b(
                ArticleRequests.loadArticle(service, String.valueOf(article.getKey()))
                        .u(an.a_2.a())
                        .D(new RefreshSuccessHandler(this, isLastComment, 1), new RefreshErrorHandler(this, 8))
        );
    }

    /**
     * Subscribes to style changes only while attached. onDetachedFromWindow calls d on the same
     * group, so the two calls must stay paired.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        i_2 styleEvents = EventBus.INSTANCE.listen(ArticleTextStyle.ChangedEvent.class).j(an.a_2.a());
        styleDisposables.b(styleEvents.k(new StyleEventSetter(textStyleEvents, 0)));
    }

    @Override
    public void onDetachedFromWindow() {
        styleDisposables.d();
        super.onDetachedFromWindow();
    }

    /**
     * A new touch clears any text selection. The event still goes to the children as usual.
     */
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        event.getX();
        event.getY();

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            articleText.dismissSelection();
        }

        return super.onInterceptTouchEvent(event);
    }

    /**
     * False until contentState holds data. After that, it reads the account's verified flag.
     */
    public final boolean isProfileVerified() {
        if (contentState.getData() == null) {
            return false;
        }
        return contentState.getData().fourth.isVerified();
    }

    public final boolean hasSourceByline() {
        return article.getByline() != null && !TextUtils.isEmpty(article.getByline().text);
    }

    /**
     * Matches the owned products against the profile ids and bundles held in contentState.
     */
    public final boolean hasActiveProduct() {
        if (contentState.getData() == null) {
            return false;
        }
        return ProductMatcher.hasMatchingProduct((List) contentState.getData().second,
                ((ProfileHolder) contentState.getData().first).profiles, false, (List) contentState.getData().third);
    }

    /**
     * Looks for a bundle in contentState that matches the profile ids.
     */
    public final boolean hasActiveBundle() {
        if (contentState.getData() == null) {
            return false;
        }
        return ArticleHelpers.hasMatchingBundle((List) contentState.getData().third,
                ((ProfileHolder) contentState.getData().first).profiles, false);
    }

    /**
     * Links toolbar behaviour to scrolling, telling CoordinatorBinder whether a sized cover
     * exists. Only a ParallaxScrollView gets the binder through ParallaxScrollAdapter.
     */
    public void setupCoordinator(Toolbar toolbarView) {
        Article2 page;
        ScrollListener scrollListener = new CoordinatorBinder(toolbarView, (page = this.currentPage) != null && page.size != null,
                this.scrollContainer.getScrollY(), new CoverScrollCallback()) {
        };
        View container = this.scrollContainer;
        if (container instanceof ParallaxOverScrollView) {
            ParallaxOverScrollView overScrollView = (ParallaxOverScrollView) container;
            overScrollView.setListener(new ParallaxOverScrollView.ScrollListener() {
            });
        } else if (container instanceof ParallaxScrollView) {
            ParallaxScrollView scrollView = (ParallaxScrollView) container;
            scrollView.setListener(new ParallaxScrollAdapter(this, scrollView, scrollListener));
        }
    }

    /**
     * Bundles count only in a single-source app without source logos, and only when both managers
     * exist and the config turns bundles on.
     */
    public final boolean areBundlesEnabled() {
        return isSingleSource() && !hasSourceLogos() && subscriptionManager != null && userSubjectCache != null
                && AppContainer.getInstance().getConfig().app.bundlesEnabled;
    }

    /**
     * Embedded means a ParallaxScrollView container in an app with popup articles. The popup
     * subclass replaces this rule.
     */
    public boolean isEmbedded() {
        return scrollContainer instanceof ParallaxScrollView && AppContainer.getInstance().getConfig().app.popupArticles;
    }

    /**
     * True only outside SmartFlow, for a bound article and an unauthorized service, when a guest
     * needs to log in or the account still needs activation.
     */
    public final boolean needsLoginPrompt() {
        boolean loginRequired = appConfig.reading.accessLevel == AppConfiguration.AccessLevel.RequiresLogin && service.isGuest();
        boolean activationRequired = appConfig.reading.requiresActivation && !isProfileVerified();
        return displayMode != ViewType.SmartFlow && hasArticle() && !service.authorized && (loginRequired || activationRequired);
    }

    /**
     * An article counts only when it has a source. Most access checks depend on this.
     */
    public final boolean hasArticle() {
        Article current = article;
        return current != null && current.source != null;
    }

    public final boolean hasSourceLogos() {
        return AppContainer.getInstance().getConfig().app.sourceLogos;
    }

    public final boolean isSingleSource() {
        return AppContainer.getInstance().getConfig().accounts.singleSource;
    }

    /**
     * Sizes and loads the cover from currentPage. With no page size it hides the cover instead.
     */
    public final void updateCoverImage(final int coverSize) {
        // A zero width means the size is not known yet. The method posts a runnable built on this
        // view and returns without binding.
        if (coverSize == 0) {
            post(new androidx.activity.c_2(this, 9));
            return;
        }
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displaymetrics = new DisplayMetrics();

        display.getMetrics(displaymetrics);

        final Article2 d = currentPage;
        if (d != null && d.size != null) {
            PageSize size = d.size;
            // The cover keeps the page's aspect ratio, capped at 67% of the screen height. For
            // example, 1080 wide with a 900×1800 page gives 2160, which is capped to 1567 on a
            // 2340 px screen.
            final int height = (int) Math.min((int) (coverSize * 1.0f * size.height / size.width),
                    displaymetrics.heightPixels * 0.67f);
            articleImage.setVisibility(View.VISIBLE);
            articleImage.getLayoutParams().height = height;
            articleImage.requestLayout();
            articleImage.setOnClickListener(new ArticleClickAction(this, d, 4));

            // A SimpleArticle cover is loaded as a bitmap and scaled to fit in a square of the
            // source's larger side, or coverSize when that side is unknown.
            if (d instanceof SimpleArticle) {

                if (height == 0) {
                    articleImage.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                RequestBuilder builder = Glide.with(getContext()).asBitmap().load(ArticleHelpers.getImageSource(documentProvider, d));
                builder.into(new r4.c_2() {
                    @Override
                    public final void g(Object resource, s4.d_2 transition) {
                        Bitmap bitmap = (Bitmap) resource;
                        ImageInfo img = ((SimpleArticle) d).source;
                        int imageMaxSize = Math.max(img.width, img.height);
                        if (imageMaxSize == 0) {
                            imageMaxSize = coverSize;
                        }
                        Bitmap currentBitmap = BitmapScaler.scale(bitmap, imageMaxSize, imageMaxSize);
                        ImageUtils.prepare(currentBitmap);
                        ArticleDetailsView.this.articleImage.setImageBitmap(currentBitmap);
                    }

                    @Override
                    public final void m(Drawable drawable) {
                    }
                });
                articleImage.setOnClickListener(new CoverClickAction(this, d, 10));
            } else {
                dt.a_2.a.g(coverSize + " / " + d.size.width + " > 1 && " + documentProvider + " == null", new Object[0]);

                // Integer division: 1080/500 is 2, which takes the scaled-source path with the
                // plain image as thumbnail. 1080/600 is 1, which loads the plain image.
                if (coverSize / d.size.width > 1 && documentProvider == null) {
                    ((RequestBuilder) Glide.with(articleImage)
                            .load(ArticleHelpers.getScaledImageSource(documentProvider, d, coverSize))
                            .priority(Priority.IMMEDIATE))
                            .apply(q4.i_2.J(new CoverTransformation()))
                            .thumbnail(Glide.with(articleImage)
                                    .load(ArticleHelpers.getImageSource(documentProvider, d))
                                    .apply(q4.i_2.J(new CoverTransformation())))
                            .into(articleImage);
                } else {
                    ((RequestBuilder) Glide.with(articleImage)
                            .load(ArticleHelpers.getImageSource(documentProvider, d))
                            .priority(Priority.IMMEDIATE))
                            .apply(q4.i_2.J(new CoverTransformation()))
                            .transition(k4.d_2.d())
                            .into(articleImage);
                }
            }

            updateImageCaption(d);
            return;
        }
        // With no sized page, the cover is hidden and the hashtags and caption are updated for
        // that case.
        articleImage.setVisibility(View.GONE);
        updateHashtags();

        updateImageCaption(currentPage);
    }

    /**
     * Both entry points open the sign-in screen from the view's context.
     */
    public static void openSignIn(ArticleDetailsView view) {
        view.getPageController().openSignIn(view.getContext());
    }

    public static void requestSignIn(ArticleDetailsView view) {
        view.getPageController().openSignIn(view.getContext());
    }

    /** The sign-in and paywall buttons: sign-in while a login is needed, the paywall otherwise. */
    public static void handleClick(ArticleDetailsView view) {
        if (view.needsLoginPrompt()) {
            openSignIn(view);
        } else {
            openPaywall(view);
        }
    }

    /**
     * Gives the WebView client the page controller it uses to open links.
     */
    public static ActivityFinder pageControllerOf(ArticleDetailsView view) {
        return view.getPageController();
    }

    public static void resetSourceTitleMargin(ArticleDetailsView view) {
        view.setSourceTitleMargin(0);
    }

    public static RouterFragment dialogRouterOf(ArticleDetailsView view) {
        return view.getDialogRouter();
    }

    private RouterFragment getDialogRouter() {
        return ActivityFinder.getRouter(getContext());
    }

    private ActivityFinder getPageController() {
        return pageController;
    }

    /**
     * SRC_OVER draws the drawable's color over the cover image.
     */
    private void setImageTint(ColorDrawable drawable) {
        articleImage.setColorFilter(
                new PorterDuffColorFilter(
                        drawable.getColor(),
                        PorterDuff.Mode.SRC_OVER));
    }

    /**
     * Limited access means a single-source app with source logos, outside SmartFlow. In that case
     * bindHeader shows the default logo.
     */
    public final boolean isLimitedAccess() {
        return isSingleSource() && hasSourceLogos() && displayMode != ViewType.SmartFlow;
    }

    /**
     * In a single-source app without logos, with an article bound, bindHeader leaves the source
     * title as it is.
     */
    public final boolean isTranslatedLayout() {
        return isSingleSource() && !hasSourceLogos() && hasArticle();
    }

    /**
     * Read by the constructor during inflation, so an override changes the whole layout.
     */
    public int getLayoutId() {
        return R.layout.article_flow_layout;
    }

    public ViewType getMode() {
        return displayMode;
    }

    /**
     * The language of the translation being shown, or null when the original is shown.
     */
    @Override
    public String getTranslatedLanguageIso() {
        LanguageSelector.LanguageOption option = selectedTranslationOption;
        return option != null ? option.language : null;
    }

    public UserNotification getUserNotification() {
        return userNotification;
    }

    /**
     * Every call returns a new wrapper with the light theme.
     */
    public final Context wrapContext(Context context) {
        return new androidx.appcompat.view.ContextThemeWrapper(context, R.style.Theme_Pressreader_Light);
    }

    public void setExplicitHashtag(String explicitHashtag) {
        this.explicitHashtag = explicitHashtag;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setMode(ViewType displayMode) {
        this.displayMode = displayMode;
    }

    public void setNewspaperMode(boolean newspaperMode) {
        this.newspaperMode = newspaperMode;
    }

    public void setTranslationBadge(Resource<Boolean> state) {
        translationBadge.setState(state);
    }

    /**
     * Popup variant that is embedded only on screens at least 900 dp wide with popup articles on,
     * and that inflates its own layout.
     */
    public static class PopupArticleDetailsView extends ArticleDetailsView {
        @Override
        public final boolean isEmbedded() {
            return AppContainer.getInstance().getConfig().app.popupArticles && DisplayUtils.screenWidthDp >= 900;
        }

        public PopupArticleDetailsView(Context context, AttributeSet set, Toolbar toolbar, View headerView, LifecycleOwner lifecycleOwner) {
            super(context, set, toolbar, headerView, lifecycleOwner);
        }

        @Override
        public int getLayoutId() {
            return R.layout.popup_article_flow_layout;
        }
    }

    /**
     * The host's callbacks for navigation, translation, comments and closing. Many click actions
     * and bindArticle call them.
     */
    public interface Listener {
        void openArticle(Article article);

        void openTags(Article article);

        void openSection(HomeFeedSection section);

        void showOriginalLanguage(Article article);

        void showTranslationLanguages(Article article);

        void showMoreArticles();

        /**
         * Receives empty, loading or cached states from applyTranslation.
         */
        void onTranslationChanged(Resource<Boolean> state, Article article);

        void showComments();

        /** The comments of the article shown. */
        default void openComments(Article article) {
            showComments();
        }

        void close();

        void onCommentPosted();

        void openArticleFromView(Article article, int x, int y, View view);

        void onPaywall();
    }

    /** Opens the view's article again, so that its page loads the content it lacks. */
    public static void reopenPageController(ArticleDetailsView view) {
        view.listener.openArticle(view.article);
    }
}
