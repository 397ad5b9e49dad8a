/*
 * A popup window that shows an article action menu, a comments thread, or a page-set creation
 * view, either at an anchor view or at given screen coordinates. The three menu entry points all
 * call buildMenu with different flags, and buildMenu adds entries according to MenuOptions,
 * network state and those flags, then picks a content view and shows the window. Actions that need
 * an authorized service are queued in pendingActions before sign-in opens, and a cancelled sign-in
 * result removes the AppReadyEvent entry again. Rx work is collected in the shared subscriptions
 * container and observed on the main scheduler before it touches views.
 */
package articlemenu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import androidx.lifecycle.g0_2;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evsanor.chinapress.android.R;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.RequestBuilder;
import com.evsanor.pressreader.android.reading.nativeflow.comments.CommentsThreadView;
import com.evsanor.pressreader.android.view.CreatePageSetContextView;

import app.account.HomefeedLoader;
import app.account.NetworkUtils;
import app.account.ServiceReachabilityManager;
import app.article.Article;
import app.article.Issue;
import app.callbacks2.MultiActionListener;
import app.callbacks2.TaskCallback;
import app.di4.AppContainer;
import app.dispatch.CallbackDispatcher;
import app.events.DelegateAction;
import app.events.DialogActions;
import app.onboarding.ConsumerDispatcher;
import app.support.ArticleJson;
import app.accounts.consent.DispatchCallback;

import an.MainScheduler;
import as.PopupActionListener;
import bn.CompositeDisposable;
import app.bus.EventBus;
import gn.ConsumerErrorObserver;
import gn.ConsumerObserver;
import app.callbacks.CaseDispatcher;
import menu.MenuAction;
import menu.MenuAdapter;
import menu.MenuItem2;
import menu.SaveMenuItem;
import app.util.DisplayUtils;
import app.navigation.ActivityFinder;
import of.ActivityHost;
import pb.LoginSubscriber;
import app.config.AppConfiguration;
import zi.CollectionsRepository;
import io.reactivex.rxjava3.core.Observable;
import jl.BasePopupWindow;
import androidx.appcompat.view.ContextThemeWrapper;
import app.events.AppReadyEvent;
import dd.SocialResponseMapper;
import aj.CollectionDialog;
import xj.ArticleSelectionHandler;
import ii.CollectionsConsumer;
import v8.DeferredSaveAction;
import z.DeferredActionRunner;
import e0.FontSizeAction;
import bb.SettingsAction;
import gf.DismissAction;
import me.ArticleNavigator;
import ej.ArticleSelection;
import ej.CollectionItem;
import ej.Comment;
import ri.ArticleMenuHost;
import ri.MenuOptions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Each show call replaces the window's content view, so one instance can show the menu, the
 * comments thread or the page-set view, but only one of them at a time.
 */
public final class ArticleActionsPopup extends BasePopupWindow implements ArticleMenuHost, ServiceReachabilityManager.ReachabilityListener {
    /**
     * Receives openArticle and openSettings calls from the menu and comment paths, which use it
     * directly, so it must be set through setListener before those paths run.
     */
    public PopupActionListener listener;
    /**
     * Used as the share issue when an action carries no article, and passed to the page-set view
     * and the selection handler.
     */
    public Issue issue;
    /**
     * Forwarded unchanged to CollectionDialog and ArticleSelectionHandler.
     */
    public JsonElement jsonData;
    public Service service;
    /**
     * Holds the Rx subscriptions started here: the AppReadyEvent listener, collection loads,
     * social requests and bookmark saves.
     */
    public CompositeDisposable subscriptions;
    /**
     * The pattern comes from the date_format_2 string resource and is applied in the device's
     * default locale.
     */
    public SimpleDateFormat dateFormat;
    public final ContextThemeWrapper themedContext;
    /**
     * Replaced on each buildMenu call that has an article while saveToCollection is enabled;
     * otherwise it keeps its previous value.
     */
    public SaveMenuItem saveMenuItem;
    /**
     * Feature switches that decide which entries buildMenu may add; never null after construction.
     */
    public MenuOptions menuOptions;
    /**
     * When set, buildMenu places the window at this view's on-screen position and ignores the x
     * and y it was given.
     */
    public View anchorView;
    public CollectionsRepository collectionsRepository;
    public AppConfiguration appConfig;
    public ViewType host;
    /**
     * Filled by populateCollections; its ids become the types for CollectionDialog when a
     * selection brings no items of its own.
     */
    public ArrayList<CollectionItem> collectionItems;

    // Menu actions deferred until the service becomes available
    public final g0_2 pendingActions = new g0_2(1);

    /**
     * menuOptions may be null, in which case defaults are built from service; base must resolve
     * through ActivityFinder to an Activity before any menu or comments view can be shown.
     */
    public ArticleActionsPopup(Context base, ViewType feedType, Issue issue, Service service, MenuOptions menuOptions) {
        // The window and themedContext each get their own ContextThemeWrapper with the same style.
        // Resource and activity lookups below go through themedContext.
        super(new ContextThemeWrapper(base, R.style.Theme_Pressreader));
        // Repository and configuration come from the app-wide container, so that container must be
        // set up before a popup is constructed.
        AppContainer appContainer = AppContainer.getInstance();
        collectionsRepository = appContainer.component.collectionsRepositoryProvider.get();
        appConfig = appContainer.component.prefsProvider.get();

        this.menuOptions = menuOptions != null ? menuOptions : new MenuOptions(service);
        this.service = service;
        this.themedContext = new ContextThemeWrapper(base, R.style.Theme_Pressreader);
        this.issue = issue;
        this.dateFormat = new SimpleDateFormat(this.themedContext.getString(R.string.date_format_2), Locale.getDefault());
        this.host = feedType;
        this.subscriptions = new CompositeDisposable();
        // With outside touches enabled and the window focusable, a tap outside closes the popup
        // and the window can take key events such as back.
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        setOnDismissListener(new DismissAction(this, 1));

        // AppReadyEvent is delivered on the main scheduler, so its handler runs on the UI thread.
        // The subscription ends when the popup is dismissed.
        subscriptions.add(EventBus.INSTANCE.listen(AppReadyEvent.class)
                .observeOn(MainScheduler.get())
                .subscribe(new ConsumerDispatcher(this, 28)));
    }

    /**
     * Full article menu: cancel and shareability are forced on, pageInd becomes the selected page
     * id, font entries need an article, and translate needs an article that also has an issue.
     */
    @Override public void showArticleMenu(Article article, ArticleSelection articleSelection, int x, int y, int pageInd) {
        buildMenu(article, articleSelection, true, false, true, x, y, pageInd, true, article != null, article != null && article.issue != null);
    }

    /**
     * Without an article or selection, share, listen and settings are turned off, so only
     * translate and font size can appear; with saveToCollection and page sets enabled, the
     * page-set view is shown even if no entry was added.
     */
    @Override public void showDefaultMenu() {
        buildMenu(null, null, false, false, false, 0, 0, 0, false, true, true);
    }

    /**
     * Menu for explicit coordinates with no article: selectedId becomes the single page id used by
     * share, and the font and translate entries are turned off.
     */
    @Override public void showMenuAt(int x, int y, int selectedId, boolean showSettings, boolean isArticleShareable, boolean includeCancel) {
        buildMenu(null, null, true, showSettings, isArticleShareable, x, y, selectedId, includeCancel, false, false);
    }

    @Override public void setListener(PopupActionListener listener) {
        this.listener = listener;
    }

    /**
     * Always throws RuntimeException, so HTML content must not be routed to this host.
     */
    @Override public void showHtml(String html) {
        // not supported
        throw new RuntimeException("User Html based SmartPopup implementation");
    }

    /**
     * Replaces the content with a CommentsThreadView and shows it centred over the activity
     * content, then sets the view's service, article and adapter listener directly and starts
     * loading comments; the load's observer goes into the view's own subscriptions, not the
     * popup's.
     */
    @Override public void showCommentsThread(final Article article, final Comment feed) {
        final CommentsThreadView commentView = new CommentsThreadView(new ContextThemeWrapper(this.themedContext, R.style.Theme_Pressreader_Light_DarkActionBar), null);
        setContentView(commentView);
        commentView.setListener(new CommentsThreadView.Listener() {
            @Override public void onSignIn() {
                AppContainer.getInstance().getDownloadManager().openSignIn(themedContext);
            }

            @Override public void dismiss() {
                ArticleActionsPopup.this.dismiss();
            }

            @Override public void onArticleSelected(Article article) {
                listener.openArticle(article.getFirstDisplayName(), article.sortOrder);
            }
        });
        // Tablets get a window capped by maxWidth that is as tall as its content; phones fill the
        // screen.
        if (DisplayUtils.isTablet()) {
            setWidth(maxWidth());
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        else {
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        }

        // findActivity must return an Activity here, because its content view is looked up
        // directly.
        showAtLocation((View) ActivityFinder.findActivity(themedContext).findViewById(android.R.id.content), Gravity.CENTER, 0, 0);

        final Service commentsService = commentView.service = service;
        commentView.article = article;
        commentView.adapter.listener = commentView.itemListener;
        final CompositeDisposable commentSubscriptions = commentView.subscriptions;
        // Results are delivered on the main scheduler because both consumers update the view.
        final Observable comments = commentView.repository.loadComments(commentsService, article).observeOn(MainScheduler.get());
        final ConsumerErrorObserver observer = new ConsumerErrorObserver<>(
                new CaseDispatcher(commentView, feed, 15),
                new CommentsThreadConsumer(commentView, 2));
        comments.subscribeWith(observer);
        commentSubscriptions.add(observer);
    }

    /**
     * Uses the same window setup as showCommentsThread, but lets the view load itself through bind
     * and reports the opening to analytics.
     */
    @Override public void openComments(Article article, String comment) {
        final CommentsThreadView commentView = new CommentsThreadView(new ContextThemeWrapper(this.themedContext, R.style.Theme_Pressreader_Light_DarkActionBar), null);
        setContentView(commentView);
        commentView.setListener(new CommentsThreadView.Listener() {
            @Override public void onSignIn() {
                AppContainer.getInstance().getDownloadManager().openSignIn(themedContext);
            }

            @Override public void dismiss() {
                ArticleActionsPopup.this.dismiss();
            }

            @Override public void onArticleSelected(Article article) {
                listener.openArticle(article.getFirstDisplayName(), article.sortOrder);
            }
        });
        if (DisplayUtils.isTablet()) {
            setWidth(maxWidth());
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        else {
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        }

        showAtLocation((View) ActivityFinder.findActivity(themedContext).findViewById(android.R.id.content), Gravity.CENTER, 0, 0);

        commentView.bind(service, article, null);

        AppContainer.getInstance().analytics.trackCommentsOpened(ActivityFinder.findActivity(themedContext), article);
    }

    @Override public void onHidden() {
    }

    /**
     * Width cap for the comments window: the shorter screen side, but no more than 700dp in
     * pixels. For example, density 2.0 on a 1600x2560 screen gives min(1400, 1600) = 1400.
     */
    public int maxWidth() {
        final Point size = DisplayUtils.getScreenSize(themedContext);
        int width = Math.min(size.x, size.y);
        final int maxInDp = 700;
        return Math.min((int)(maxInDp * DisplayUtils.density), width);
    }

    @Override public void setAnchorView(View anchor) {
        this.anchorView = anchor;
    }

    /**
     * Handles the share action in three cases. A selection whose service is local opens directly.
     * An authorized service opens the share screen with the article's issue, or this popup's issue
     * when there is no article, plus the page ids. In any other case the action is queued and
     * sign-in opens so it can run later.
     */
    public void onActionRequested(final MenuAction action) {
        final ArticleSelection selection = action.selection;
        final Article article = action.article;
        final Set<Integer> pageIndex = action.ids;

        if (selection != null && selection.service != null && selection.service.isLocal()) {
            ArticleNavigator.openSelection(ActivityFinder.findActivity(themedContext), selection);
        } else if (ArticleJson.isAuthorized(service)) {
            final Issue issue = article != null ? article.issue : this.issue;
            ArticleNavigator.openArticleShare(ActivityFinder.findActivity(themedContext), service, article, issue, pageIndex);
        } else {
            pendingActions.a(new DeferredActionRunner(this, action, 10));
            AppContainer.getInstance().getDownloadManager().openSignIn(themedContext);
        }
    }

    /**
     * Saves in one of three ways. Without a local selection service and without full access or
     * authorization, the save is queued, and sign-in opens for request 20004 when showLoginDialog
     * is true. If tags are enabled, a CollectionDialog opens. Otherwise an article goes straight
     * to bookmarks, and with no article nothing happens. showLoginDialog is unboxed, so it must
     * not be null.
     */
    public void showCollectionDialog(Article clickedArticle, Set<Integer> pageIndex, ArticleSelection selection, Boolean showLoginDialog) {
        Set<String> types = null;
        if ((selection == null || selection.service == null || !selection.service.isLocal()) && !(DisplayUtils.hasFullAccess(service) || ArticleJson.isAuthorized(service))) {
            pendingActions.a(new DeferredSaveAction(this, clickedArticle, pageIndex, selection, 1));
            if (showLoginDialog) {
                final ActivityFinder navigator = AppContainer.getInstance().getDownloadManager();
                // When no ActivityHost matches the context, a null activity is passed to
                // openSignInForResult.
                final ActivityHost activityHost = ActivityFinder.hosts.find(themedContext);
                // 20004: sign-in request code, handled in onActivityResult
                navigator.openSignInForResult(activityHost != null ? activityHost.getActivity() : null, null, 20004);
            }
        } else if (appConfig.collections.tagsEnabled) {
            // The selection's own items win over the collection list; when neither exists, types
            // stays null.
            if (selection != null && selection.items != null) {
                types = collectIds(selection.items);
            } else if (collectionItems != null) {
                types = collectIds(collectionItems);
            }

            final Dialog dialog;
            // An article opens the dialog with its own selected ids; otherwise the dialog gets a
            // selection handler built from the issue, page ids and selection.
            if (clickedArticle != null) {
                dialog = new CollectionDialog(themedContext, service, jsonData, clickedArticle.selectedIds, clickedArticle);
            } else {
                CollectionDialog collectionDialog = new CollectionDialog(themedContext, service, types);
                // pageIndex is copied into a new set, so it must not be null on this path.
                collectionDialog.selectionHandler = new ArticleSelectionHandler(service, issue, new HashSet<>(pageIndex), selection, jsonData, types);
                dialog = collectionDialog;
            }
            dialog.show();
        } else if (clickedArticle != null) {
            // A successful save is ignored; only a failure shows, as a short network-error toast
            // on the main thread.
            subscriptions.add(
                DisplayUtils.addToBookmarks(service, clickedArticle, new ArticleLoadFunction(clickedArticle))
                    .observeOn(MainScheduler.get()).subscribe(saved -> { }, error -> Toast.makeText(themedContext, R.string.error_network_error, Toast.LENGTH_SHORT).show()));
        }
    }

    @Override public void accept(List data) throws Exception {
        final List<CollectionItem> collections = (List<CollectionItem>) data;
    }

    /**
     * Returns the distinct ids of the items: duplicate ids collapse into one, and an empty
     * collection gives an empty set.
     */
    public Set<String> collectIds(Collection<CollectionItem> collectionItems) {
        final Set<String> types;
        types = new HashSet<>(collectionItems.size());

        for (CollectionItem item : collectionItems) {
            types.add(item.id);
        }
        return types;
    }

    /**
     * Always asks for the login dialog, so an unauthorized save both queues itself and opens
     * sign-in.
     */
    public void saveArticle(Article clickedArticle, Set<Integer> pageIndex, ArticleSelection selection) {
        showCollectionDialog(clickedArticle, pageIndex, selection, true);
    }

    /**
     * Builds and shows the menu in four stages: it starts collection loads for an article, adds
     * entries in a fixed order, picks the page-set view or a plain ListView and shows the window,
     * and finally requests social data. It returns at once if the activity is missing or
     * finishing. The same items list goes to MenuItemsConsumer and to the adapter, so the consumer
     * works on the list the menu displays.
     */
    public void buildMenu(Article article, ArticleSelection selection, boolean showCancel, boolean showSettings, boolean isArticleShareable, final int x, final int y, int selectedId, boolean includeCancel, boolean showFontMenu, boolean showTranslateMenu) {
        Activity activity = ActivityFinder.findActivity(themedContext);
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final Context context = themedContext;
        final Resources res = context.getResources();
        final List<MenuItem2> items = new ArrayList<>();

        if (article != null) {
            // When isConnectedStateChanged is true, the article's collections and all collections
            // are zipped so both arrive together; otherwise collections are reloaded only when the
            // collections_cache entry has expired.
            if (NetworkUtils.isConnectedStateChanged()) {
                final Observable collections = Observable.zip(
                        collectionsRepository.getArticleCollections(service, article.getFirstDisplayName()),
                        collectionsRepository.getCollections(service),
                        new HomefeedLoader(this, 19)
                );
                final Observable chain = collections.observeOn(MainScheduler.get());
                final ConsumerObserver observer = new ConsumerObserver(
                        new MenuItemsConsumer(
                                this,
                                article,
                                items,
                                res
                        )
                );
                chain.subscribe(observer);
                this.subscriptions.add(observer);
            } else if (CollectionsRepository.isExpired("collections_cache", 0L)) {
                this.subscriptions.add(
                    collectionsRepository.getCollections(service)
                            .subscribe(new CollectionsConsumer(this, 3))
                );
            }
        }

        if (menuOptions.pageView && article != null) {
            final MenuItem2 item = new MenuItem2(0, R.drawable.ic_pageview,
                    res.getString(R.string.page_view), null,
                    new PageViewAction(this, article, 0));
            // Offline, page view stays usable only when the article's issue is found through the
            // device info.
            item.enabled = NetworkUtils.isConnectedStateChanged() || (article.issue != null && AppContainer.getInstance().getDeviceInfo().findIssue(article.issue.getId()) != null);
            items.add(item);
        }
        if (menuOptions.textView && article != null) {
            items.add(new MenuItem2(0, R.drawable.ic_textview, res.getString(R.string.text_view), null,
                    new DialogActions(this, article, 9)));
        }

        if (menuOptions.translate && showTranslateMenu) {
            final MenuItem2 item = new MenuItem2(
                0,
                R.drawable.ic_translate_black_24dp,
                context.getString(R.string.translate),
                null,
                new MultiActionListener(this, article, 8));
            item.locked = true;
            item.enabled = NetworkUtils.isConnectedStateChanged();
            items.add(item);
        }

        if (menuOptions.comments && article != null) {
            final MenuItem2 item = new MenuItem2(0, R.drawable.ic_comment, res.getString(R.string.comments), null,
                    new CallbackDispatcher(this, article, 6));
            item.locked = true;
            item.enabled = article.isLockedForUser() && NetworkUtils.isConnectedStateChanged();
            items.add(item);
        }

        if (menuOptions.saveToCollection && article != null) {
            saveMenuItem = new SaveMenuItem(res.getString(R.string.save_to_collection), "",
                    new MenuAction(article, selection, new SingleIdSetA(selectedId)) {
                        @Override public void onSelected() {
                            ArticleActionsPopup.this.dismiss();
                            saveArticle(article, ids, selection);
                        }
                    });
            // The entry shows as checked when the article already has selected ids.
            saveMenuItem.setChecked(article.hasSelectedIds());
            saveMenuItem.locked = true;
            saveMenuItem.enabled = NetworkUtils.isConnectedStateChanged();
            items.add(saveMenuItem);
        }

        if (menuOptions.listen && showCancel) {
            final MenuItem2 item = new MenuItem2(0, R.drawable.ic_volume_up_black_24dp, res.getString(R.string.btn_listen),
                    null, new DispatchCallback(this, article, 10));
            // With listening disabled in settings, the entry is locked and usable only while
            // connected; with it enabled, it is usable offline as well.
            item.locked = !AppContainer.getInstance().getAppSettings().isListenEnabled();
            item.enabled = NetworkUtils.isConnectedStateChanged() || AppContainer.getInstance().getAppSettings().isListenEnabled();

            items.add(item);
        }

        // Share needs an article unless page sets are enabled; in that case it can act on
        // selectedId alone.
        if (menuOptions.share && isArticleShareable && (article != null || appConfig.collections.pageSetsEnabled)) {
            final MenuItem2 item = new MenuItem2(R.drawable.ic_share_black_24dp, res.getString(R.string.btn_share),
                    new MenuAction(article, selection, new SingleIdSetB(selectedId)) {
                        @Override public void onSelected() {
                            ArticleActionsPopup.this.dismiss();
                            onActionRequested(this);
                        }
                    });
            item.locked = true;
            item.enabled = NetworkUtils.isConnectedStateChanged();
            items.add(item);
        }

        if (menuOptions.copy && article != null) {
            items.add(new MenuItem2(0, R.drawable.ic_copy, res.getString(R.string.menu_copy), null,
                    new DelegateAction(this, article, 10)));
        }

        if (menuOptions.fontSize && showFontMenu) {
            items.add(new MenuItem2(0, R.drawable.am_font, res.getString(R.string.btn_font_size), null,
                    new FontSizeAction(this, 14)));
        }

        if (article != null && menuOptions.voteControl) {
            items.add(new ArticleVoteMenuItem(article));
        }

        if (showSettings) {
            items.add(new MenuItem2(0, R.drawable.ic_settings_black_24dp, res.getString(R.string.main_settings),
                    null, new SettingsAction(this, 16)));
        }

        final Activity host = ActivityFinder.findActivity(themedContext);
        // The window shows only for a live activity, and only when there is at least one entry or
        // when saveToCollection and page sets are both enabled.
        if (host != null && !host.isFinishing()
                && (!items.isEmpty() || menuOptions.saveToCollection && appConfig.collections.pageSetsEnabled)) {
            // A menu whose only entry is settings skips the popup and opens settings directly.
            if (items.size() == 1 && items.get(0).icon == R.drawable.ic_settings_black_24dp) {
                listener.openSettings();
            } else {
                // Without an article, the page-set view takes the place of the list; its cancel
                // option also needs tags to be enabled.
                if (article == null
                    && menuOptions.saveToCollection
                    && appConfig.collections.pageSetsEnabled) {
                    setContentView(
                        new CreatePageSetContextView(
                            context,
                            items,
                            issue,
                            selectedId,
                            selection,
                            new CreatePageSetCallback(this),
                            service,
                            includeCancel
                                && (appConfig.collections.tagsEnabled)
                        )
                    );
                } else {
                    final ListView smartPopupList = new ListView(context);
                    smartPopupList.setContentDescription(context.getString(R.string.text_view_feed_tools_more_list_view_content_description));
                    MenuAdapter menuAdapter = new MenuAdapter(context, items);
                    smartPopupList.setAdapter(menuAdapter);
                    setContentView(smartPopupList);
                }

                // Fixed 320dp width, e.g. 640px at density 2.0; x is moved left by half of it so
                // the window is centred on x, so x = 500 puts the left edge at 180.
                final int width = (int) (320 * DisplayUtils.density);
                setWidth(width);
                setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                // An anchor takes priority over x and y: the window's top-start corner goes to the
                // anchor's screen position.
                if (anchorView != null) {
                    int[] pos = new int[2];
                    anchorView.getLocationOnScreen(pos);
                    showAtLocation(anchorView, Gravity.TOP | Gravity.START, pos[0], pos[1]);
                }
                else {
                    showAtLocation((View) ActivityFinder.findActivity(themedContext).findViewById(android.R.id.content), Gravity.NO_GRAVITY, x - (width / 2), y);
                }
            }
        }

        // Social data is requested only when connected; the response is mapped, passed through
        // LoginSubscriber, and the final value is not kept.
        if (article != null && NetworkUtils.isConnectedStateChanged()) {
            final String articleId = article.getFirstDisplayName();
            final RequestBuilder request = new RequestBuilder(service, "social/get");
            request.addParam("id", articleId);
            final Observable response = request.send();
            this.subscriptions.add(
                response.map(SocialResponseMapper.INSTANCE)
                    .flatMapSingle(new LoginSubscriber(articleId, 10))
                    .subscribe());
        }
    }

    // Rebuilds the collection list from tagGroups, naming each entry by its id from the id/name pairs in tagNames
    public void populateCollections(JsonArray tagGroups, JsonElement tagNames) {
        // tagNames must be a JSON array of objects that each have string id and name fields.
        JsonArray validTagNames = tagNames.getAsJsonArray();
        HashMap<String, String> namesHashMap = new HashMap<>();
        for (int i = 0; i < validTagNames.size(); i++) {
            JsonObject current = validTagNames.get(i).getAsJsonObject();
            // When an id repeats, the later name replaces the earlier one.
            namesHashMap.put(current.get("id").getAsString(), current.get("name").getAsString());
        }

        // The existing list is cleared and reused, so anyone holding a reference to it sees the
        // new contents.
        if (collectionItems == null) {
            collectionItems = new ArrayList<>();
        } else {
            collectionItems.clear();
        }

        for (int i = 0; i < tagGroups.size(); i++) {
            CollectionItem collectionItem = new CollectionItem(tagGroups.get(i).getAsJsonObject());
            // An item whose id has no matching pair gets a null name.
            collectionItem.name = namesHashMap.get(collectionItem.id);
            collectionItems.add(collectionItem);
        }
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Sign-in was cancelled: drop the pending actions waiting for the ready event
        if (requestCode == 20004 && resultCode == Activity.RESULT_CANCELED) {
            pendingActions.a.remove(AppReadyEvent.class);
        }
    }

    /**
     * After this call, any menu or comment callback that uses listener must wait until setListener
     * is called again.
     */
    @Override public void clearListener() {
        listener = null;
    }

    @Override public MenuOptions getMenuOptions() {
        return menuOptions;
    }

    /**
     * Menu entry drawn from the article_vote_control layout, with a TaskCallback for the article
     * as its initializer.
     */
    public final class ArticleVoteMenuItem extends MenuItem2 {
        public final ArticleActionsPopup this$0 = ArticleActionsPopup.this;
        public ArticleVoteMenuItem(Article article) {
            id = 0;
            layoutId = R.layout.article_vote_control;
            initializer = new TaskCallback(this, article);
        }
    }

    public static final int DEFAULT_FLAG = 0;
    public static final int REQUEST_CODE = 4102;
    /** Listening is allowed while the app settings enable it; source is the library issue the article was opened from (set by the reader). */
    public Permission permissions = () -> AppContainer.getInstance().getAppSettings().isListenEnabled();
    public app.library.Issue source;
}
