/*
 * Shows one newspaper issue page by page as an activity, with a toolbar, a drawer or side
 * navigation panel, a highlight popup, media overlays and a reading flow hosted in a router
 * fragment. onCreate resolves the Issue from intent extras or saved state, builds the views, opens
 * the PDF controller and starts background loads whose handles go into three subscription holders,
 * released in onPause or onDestroy. A ViewSwitcher holds a single-page and a double-page render
 * view; setupRenderView configures whichever is visible, and RenderViewListener feeds page changes
 * back into currentPage, the reading map, media views, analytics and toolbar auto-hide. Most
 * methods expect onCreate to have set issue, renderView, routerFragment, pageViewToolbar and
 * drawerLayout, and navigation keeps currentPage and issue.currentPage in step.
 */
package com.evsanor.pressreader.android;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;

import articles.ArticleDetailsFragment;

import as.HighlightActionsListener;

import bb.ArticleDataLoadedAction;
import bb.ArticlesLoadedHandler;
import bb.BaseActivity;
import bb.DelayedViewAction;
import bb.DialogTransition;
import bb.DismissClickListener;
import bb.DrawerRefreshAction;
import bb.EmptyAction;
import bb.FavouriteClickListener;
import bb.FlowEventConsumer;
import bb.HighlightActionListener;
import bb.IgnoreErrorConsumer;
import bb.IssueEventConsumer;
import bb.IssuePrepareTask;
import bb.MediaSource;
import bb.NavigationDrawerListener;
import bb.NewspaperErrorHandler;
import bb.NewspaperLoadErrorHandler;
import bb.NewspaperOrientationListener;
import bb.NewspaperTooltip;
import bb.NewspaperViewRunnable;
import bb.PageChangeMapper;
import bb.PageContentCallback;
import bb.ReadingActionConsumer;
import bb.RedownloadClickListener;
import bb.ScrollToArticleAction;
import bb.WebViewerLayoutRetry;

import flow.listener.FlowState;

import bl.KeyCodes;

import cd.NewIssueCounter;

import ci.UpdateCallback;

import cj.FlowEvent;

import com.evsanor.chinapress.android.R;
import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.analytics.customprofiles.CustomProfilesTracker;
import com.evsanor.pressreader.android.flow.base.FlowRouterFragment;
import com.evsanor.pressreader.android.mylibrary.NewspaperInfo;
import com.evsanor.pressreader.android.newspaperview.BaseRenderView;
import com.evsanor.pressreader.android.newspaperview.DisplaySlot;
import com.evsanor.pressreader.android.newspaperview.DoublePageNewspaperView;
import com.evsanor.pressreader.android.newspaperview.NewspaperRenderView;
import com.evsanor.pressreader.android.newspaperview.NewspaperViewNavigationInDrawerPanel;
import com.evsanor.pressreader.android.newspaperview.NewspaperViewNavigationPanel;
import com.evsanor.pressreader.android.newspaperview.PageViewToolbar;
import com.evsanor.pressreader.android.newspaperview.SinglePageNewspaperView;
import com.evsanor.pressreader.android.pageslider.PageSliderCompact;
import com.evsanor.pressreader.android.pageslider.PageSliderView;
import com.evsanor.pressreader.android.view.CalendarView;
import com.evsanor.pressreader.android.view.VideoView;
import com.evsanor.pressreader.android.view.VideoWebView;
import com.evsanor.pressreader.android.view.WebViewerLayout;

import app.accounts.consent.DispatchCallback;

import app.account.ConnectivityMonitor;
import app.account.NetworkUtils;
import app.account.Optional;
import app.account.ServiceHolder;
import app.account.ServiceReachabilityManager;

import dd.DownloadEvents;
import dd.IssueEvent;
import reading.ReadingAction;

import dj.FlowInternalListener;

import ej.Bookmark;
import ej.BookmarkItem;

import app.bus.EventBus;

import ep.odyssey.PdfDocument;

import app.analytics.AnalyticsTracker;


import fj.NavigationDrawerPanel;

import gf.BaseFragment;

import hc.ReadingSession;

import ic.ReadingCategory;
import ic.ReadingMap;

import in.p_2;
import in.u_2;
import in.v_2;
import in.w_2;
import in.x_2;

import java.io.File;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import jl.CacheUtils;
import app.reading.PageType;
import jl.PopupMenu;

import menu.MenuAdapter;
import menu.MenuItem2;

import app.newspaper.open.LibraryGroupTracker;
import app.newspaper.open.MyLibraryGroupItem;
import app.newspaper.open.NewspaperOpenController;
import app.newspaper.open.NewspaperOpenHelper;

import mo.h_2;

import nm.PdfDocumentController;

import app.article.Article;
import app.article.ArticleLink;
import app.article.PageBuilder;
import app.article.ItemBase;
import app.article.LinkAction;
import app.article.Page;
import app.article.PageItem;
import app.article.Slot;
import app.article.VideoItem;

import app.navigation.ActivityFinder;
import of.NavigationListener;

import p4.IssueFlowSource;

import app.callbacks2.MultiActionListener;
import app.callbacks2.ReadingMapCallback;

import app.dispatch.CallbackDispatcher;

import insets.ViewInsets;

import ri.HighlightButtons;
import ri.HighlightController;
import ri.HighlightControllerBuilder;

import app.reading.FlowConfig;

import articlemenu.ViewType;

import sj.FlowDataSource;

import sk.LibraryGroupListener;

import com.evsanor.pressreader.android.core.catalog.Newspaper;

import ti.IssueFlowProvider;


import ud.ArticleDataLoader;
import app.library.Issue;
import ud.IssueRepository;
import issues.LegacyIssueData;

import app.issues.LatestIssuesRepository;

import app.di4.AppContainer;

import app.events.DialogActions;

import yc.NewspaperRepository;

import z9.IssueOpenTask;

import app.config.AppConfiguration;
import app.config.Settings;

import app.pages.MyLibraryContentFragment;
import app.pages.MyLibraryItemFragment;

import zm.i_2;
import zm.t_2;

import ad.ErrorReporter;

public class NewspaperView extends BaseActivity implements NavigationListener {
    /**
     * Static so it survives recreate(): onActivityResult stores the returned article id here
     * before recreating, and onCreate moves it into initialArticleId and clears it.
     */
    public static String pendingArticleId;
    public AppConfiguration appConfiguration;
    /**
     * Reentrancy flag for networkCallback; it is set while a connectivity change is handled and
     * reset at the end.
     */
    public boolean dialogShowing;
    public String pageTitle;
    public Issue issue;
    public RectF lastTouchBounds;
    public View progressView;
    public NewspaperTooltip tooltipView;
    public BaseRenderView renderView;
    public ViewGroup windowContainer;
    public String initialArticleId;
    /**
     * Set by openArticle to whether the render view was zoomed when the article was opened.
     */
    public boolean restoreDisplayState;
    public LibraryGroupTracker libraryGroupHelper;
    public PopupMenu popupMenu;
    /**
     * Becomes true after the first setupRenderView, so the PDF controller is handed to both
     * switcher children only once.
     */
    public boolean pdfControllerSet;
    public Newspaper newspaper;
    public InputMethodManager inputMethodManager;
    public ReadingSession readingSession;
    public Toolbar toolbar;
    /**
     * Page type last loaded into the web layout overlay; updateWebViewerLayout reloads content
     * only when the new type differs or the overlay was hidden.
     */
    public PageType currentPageType;
    /**
     * Last horizontal render view position seen by updateNavigationPanel; null until the first
     * sync, then used to turn position changes into scroll deltas for the side panel.
     */
    public Float pageScrollOffset;
    public ViewGroup windowContent;
    public ViewSwitcher pageSwitcher;
    public PdfDocumentController pdfController;
    public PageSliderView pageSlider;
    public PageSliderCompact pageSliderCompact;
    public ProgressBar downloadProgressBar;
    public boolean smartFlowStarted;
    /**
     * Set once updateLayoutForOrientation has picked a layout; updateToolbarState auto-opens the
     * side panel on page 1 only after this.
     */
    public boolean pageDisplayed;
    public NewspaperViewNavigationInDrawerPanel navigationInDrawerPanel;
    public NewspaperViewNavigationPanel navigationPanel;
    public PageViewToolbar pageViewToolbar;
    public DrawerLayout drawerLayout;
    public FrameLayout drawerContainer;
    /**
     * Media items that were played or opened, created on first use by handleMediaLink; each
     * carries the page it belongs to so refreshMediaViews and onBackPressed can show, detach or
     * close it.
     */
    public HashSet<ItemBase> pendingMediaViews;
    /**
     * True only while refreshAfterConfigurationChange relays out the views, telling
     * refreshMediaViews to keep media for the current page instead of detaching all of it.
     */
    public boolean keepMedia;
    public View highlightAnchor;
    public ImageView favouriteButton;
    public NewspaperOrientationListener orientationListener;
    public int initialOrientation;
    public FlowRouterFragment routerFragment;
    /**
     * Copied from the issue in onCreate before the first setupRenderView; mirrors drawer side,
     * panel scroll direction and back-press drawer gravity.
     */
    public boolean rightToLeft;
    public HighlightController highlightController;
    /**
     * Read by updateLayoutForOrientation: when true, landscape always uses the double-page view.
     */
    public boolean panelAvailable;
    public Dialog currentDialog;
    public final String tag = getClass().getSimpleName();
    public final Settings userSettings = AppContainer.getInstance().getUserSettings();
    public final ActivityFinder urlHandler = AppContainer.getInstance().getUrlHandler();
    public final ServiceHolder favourites = AppContainer.getInstance().getServiceManager();
    public final CustomProfilesTracker analytics = AppContainer.getInstance().getCustomProfilesTracker();
    public final NewspaperRepository issueStore = AppContainer.getInstance().getNewspaperRepository();
    public final AnalyticsTracker libraryTracker = AppContainer.getInstance().analyticsTracker;
    public final IssueRepository issueLoader = AppContainer.getInstance().getIssueRepository();
    public final ServiceReachabilityManager reachability = AppContainer.getInstance().getReachabilityManager();
    public final ErrorReporter errorLogger = AppContainer.getInstance().errorReporter;
    /**
     * Smart flow setting captured when the activity object was built; onActivityResult compares it
     * to the current setting to decide whether to recreate.
     */
    public final boolean initialSmartFlow = userSettings.isSmartFlowEnabled();
    public final Handler handler = new Handler();
    /**
     * Receives a value each time toggleFavourite flips the favourite flag; onCreate subscribes to
     * it through pageChanges.
     */
    public final wn.a_2<Boolean> pageChangeSubject = new wn.a_2<>();
    public final i_2<Boolean> pageChanges;
    /**
     * Holder for the article data preload started by loadDisplayedArticleData; its d() is called
     * in onDestroy.
     */
    public final bn.a_2 articleDataSubscriptions;
    /**
     * Holder for the loads started in onCreate (issue open and prepare tasks, articles, newspaper
     * record, page change and flow event streams); its d() is called in onDestroy.
     */
    public final bn.a_2 loadSubscriptions;
    /**
     * Holder for the event streams subscribed in onResume; d() is called in onPause and again at
     * the start of onResume so resumes never stack subscriptions.
     */
    public final bn.a_2 pageSubscriptions;
    /**
     * One-based page number of the page being shown; in double-page mode pages above 1 are
     * normalised to even numbers.
     */
    public int currentPage;
    /**
     * Bridges the library group tracker started in onResume: it hands out a group item built from
     * the issue and refreshes the download progress bar on each change.
     */
    public final LibraryGroupListener myLibraryGroupListener;
    public LatestIssuesRepository latestIssues;
    /**
     * Added to ConnectivityMonitor in onResume and removed in onPause.
     */
    public final ConnectivityMonitor.Listener networkCallback;
    /**
     * Posted with a 3000 ms delay to hide the toolbar; dispatchTouchEvent, onDestroy and the
     * toolbar logic remove it before it runs.
     */
    public final NewspaperViewRunnable hideToolbarRunnable;
    public Runnable toolbarRunnable;
    /**
     * Starts true; a touch in the top strip or opening an article clears it, and toolbarRunnable
     * then leaves the toolbar alone.
     */
    public boolean toolbarAutoHide;
    public boolean toolbarEnabled;
    /**
     * Shared by the drawer panel's and the side panel's calendar views.
     */
    public CalendarView.OnDateSelectedListener calendarListener;

    /**
     * Builds the page change stream and the listeners and runnables that reference this activity;
     * none of them run until onCreate and the lifecycle methods wire them up.
     */
    public NewspaperView() {
        // Page change events are delivered as a flowable keeping only the latest value
        io.reactivex.rxjava3.core.BackpressureStrategy strategy = io.reactivex.rxjava3.core.BackpressureStrategy.LATEST;
        i_2 flowable = new p_2<>(pageChangeSubject);
        // strategy is a fixed local, so only the LATEST branch runs and pageChanges wraps the
        // subject with x_2.
        switch (strategy) {
            case DROP:
                flowable = new v_2<>(flowable);
                break;
            case LATEST:
                flowable = new x_2<>(flowable);
                break;
            case MISSING:
                break;
            case ERROR:
                flowable = new w_2<>(flowable);
                break;
            default: {
                int bufferSize = i_2.a_5;
                io.reactivex.rxjava3.internal.functions.ObjectHelper.verifyPositive(bufferSize, "capacity");
                flowable = new u_2<>(flowable, bufferSize);
                break;
            }
        }
        pageChanges = flowable;
        articleDataSubscriptions = new bn.a_2();
        loadSubscriptions = new bn.a_2();
        pageSubscriptions = new bn.a_2();
        // Placeholder until onCreate copies issue.currentPage.
        currentPage = 1;
        myLibraryGroupListener = new LibraryGroupListener() {
            public MyLibraryGroupItem groupItem;

            @Override
            public final void onChanged() {
                // Progress updates can arrive after finish(); the progress bar is left alone then.
                if (isFinishing()) {
                    return;
                }
                updateDownloadProgress();
            }

            @Override
            public final MyLibraryGroupItem getMyLibraryGroupItem() {
                // Created lazily from the issue; if issue is still null the field stays null and
                // the next call tries again.
                if (groupItem == null && issue != null) {
                    groupItem = new MyLibraryGroupItem(issue);
                }
                return groupItem;
            }
        };

        latestIssues = new LatestIssuesRepository();
        networkCallback = new ConnectivityMonitor.Listener() {

            @Override
            public final void onConnectivityChanged() {
                // Skips the change while an earlier one is being handled or the activity is
                // closing.
                if (dialogShowing || isFinishing())
                    return;

                dialogShowing = true;

                // An issue that is not fully downloaded is reloaded on the UI thread; a downloaded
                // one only needs an open dialog dismissed and the current page redrawn from the
                // document.
                if (!issue.isDownloaded()) {
                    runOnUiThread(() -> ensureIssueLoaded(new DelayedViewAction(NewspaperView.this, 0), issue));
                } else {
                    Dialog dialog = currentDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                        renderView.setCurrentPage(issue.document.getPage(currentPage));
                    }
                }
                dialogShowing = false;
            }
        };

        hideToolbarRunnable = new NewspaperViewRunnable(this, 0);
        toolbarRunnable = new Runnable() {
            @Override
            public final void run() {
                if (isFinishing()) return;
                // Hides the toolbar only if auto-hide is still on, the current page has PDF
                // content (or there is no PDF controller) and isUiOverlayAllowed agrees.
                if (toolbarAutoHide && (pdfController == null || pdfController.getPage(currentPage, false) != null) && isUiOverlayAllowed()) {
                    focusRenderView();
                }
            }
        };
        toolbarAutoHide = true;
        toolbarEnabled = true;

        calendarListener = new CalendarView.OnDateSelectedListener() {
            @Override
            public final void onDateSelected(Date date) {

                // Compares year and day of year only, so picking the same day at any time of day
                // counts as the current issue.
                Calendar selectedDate = Calendar.getInstance();
                selectedDate.setTime(date);
                Calendar currentDate = Calendar.getInstance();
                currentDate.setTime(issue.getIssueDate());

                // A different date opens that date's edition of the same newspaper in place and
                // finishes this activity; this needs newspaper to be loaded, otherwise the else
                // branch runs.
                if (newspaper != null && (selectedDate.get(Calendar.YEAR) != currentDate.get(Calendar.YEAR)
                        || selectedDate.get(Calendar.DAY_OF_YEAR) != currentDate.get(Calendar.DAY_OF_YEAR))) {
                    NewspaperInfo info = new NewspaperInfo();
                    info.cid = newspaper.cid;
                    info.issueDate = date;
                    info.serviceName = issue.getServiceName();
                    NewspaperOpenController.OpenOptions options = new NewspaperOpenController.OpenOptions(info);
                    options.openInPlace = true;
                    options.finishCurrent = true;
                    NewspaperOpenHelper.open(NewspaperView.this, options, null);
                } else if (!h_2.n1()) {
                    // Same date (or newspaper not yet loaded): the panel is closed, unless
                    // h_2.n1() is true.
                    closeNavigationPanel();
                }
            }

            @Override
            public final boolean hasLatestIssues() {
                // The panels show this issue; on a phone there is no navigationPanel, only the drawer's.
                Service service = AppContainer.getInstance().getServiceManager().findService(issue.getServiceName());
                // Looks up the issue's service by name and asks the repository about the (service,
                // cid) pair.
                return latestIssues.hasLatestIssues(new zn.h_2<>(service, issue.getCid()));
            }
        };
    }

    /**
     * Runs once per configuration change, from the global layout listener added in
     * onConfigurationChanged, so sizes are already final.
     */
    public static void refreshAfterConfigurationChange(NewspaperView view) {
        androidx.appcompat.widget.z_2 menu = view.popupMenu;
        // An open popup menu is dismissed and a DelayedViewAction(view, 1) is posted 250 ms later.
        if (menu != null && menu.b()) {
            view.popupMenu.dismiss();
            view.popupMenu = null;
            h_2.S0().postDelayed(new DelayedViewAction(view, 1), 250L);
        }
        // keepMedia brackets the relayout so refreshMediaViews keeps the current page's media
        // instead of detaching it.
        view.keepMedia = true;
        view.updateLayoutForOrientation();
        view.keepMedia = false;

        view.tooltipView.showDelayed(1000L);

        // The drawer content is refreshed 250 ms later only when the drawer layout is on screen.
        if (view.drawerLayout.isShown()) {
            h_2.S0().postDelayed(new DrawerRefreshAction(view, 0), 250L);
        }
        view.updateNavigationPanel();
    }

    /**
     * Returns the configured width when the navigation panel is enabled and 0 otherwise; onCreate
     * sizes the panel's ViewStub with it, so a disabled panel takes no room.
     */
    public static int getNavigationPanelWidth() {
        return isNavigationPanelEnabled()
                ? AppContainer.getInstance().context.getResources().getDimensionPixelOffset(R.dimen.newspaper_view_navigation_panel_width)
                : 0;
    }

    public static boolean isNavigationPanelEnabled() {
        return AppContainer.getInstance().getAppConfiguration().reader.navigationPanelEnabled;
    }

    /**
     * Appends the settings section to a popup item list. With an active flow it offers only Smart
     * Flow; otherwise it offers smart zoom and highlights (each if enabled in configuration) plus
     * full screen. The sleep item is added in both cases unless hidden, and the header row is
     * added only when at least one item was collected. Each item's value shows the current
     * setting.
     */
    public final void addSettingsItems(final PopupMenu menu, List<MenuItem2> list) {
        List<MenuItem2> setItems = new ArrayList<>();
        RouterFragment router = routerFragment;
        if (router != null && router.hasActiveFlow()) {
            MenuItem2 smartFlow = new MenuItem2(R.drawable.am_smartflow, getString(R.string.btn_text_smart),
                    null, false, new DialogActions(this, menu, 2));
            smartFlow.value = userSettings.isSmartFlowEnabled() ? getString(R.string.on) : getString(R.string.off);
            setItems.add(smartFlow);
        } else {
            if (AppContainer.getInstance().getAppConfiguration().viewer.smartZoomEnabled) {
                MenuItem2 smartZoom = new MenuItem2(R.drawable.am_smartzoom, getString(R.string.smart_zoom), null, false, new MultiActionListener(this, menu, 1));
                smartZoom.value = userSettings.isSmartZoomEnabled() ? getString(R.string.on) : getString(R.string.off);
                setItems.add(smartZoom);
            }

            MenuItem2 fullScreen = new MenuItem2(R.drawable.am_fullscreen,
                    getString(R.string.full_sreen_setting), null, false,
                    new CallbackDispatcher(this, menu, 2));
            fullScreen.value = userSettings.fullScreen ? getString(R.string.on) : getString(R.string.off);
            setItems.add(fullScreen);

            if (AppContainer.getInstance().getAppConfiguration().viewer.highlightsSettingEnabled) {
                MenuItem2 showHighlights = new MenuItem2(R.drawable.am_highlight,
                        getString(R.string.show_highlights_full_screen), null, false,
                        new DispatchCallback(this, menu, 3));
                showHighlights.value = userSettings.showHighlights ? getString(R.string.on) : getString(R.string.off);
                setItems.add(showHighlights);
            }
        }

        if (!AppContainer.getInstance().getAppConfiguration().system.sleepSettingHidden) {
            MenuItem2 screenLock = new MenuItem2(R.drawable.am_sleep,
                    getString(R.string.postpone_sleep), null, false,
                    new CallbackDispatcher(this, menu, 1));
            // Shows the sleep option text at the saved index; the index must lie within the
            // options array.
            screenLock.value = android.support.v4.media.b_2.h("").append(AppContainer.getInstance().getUserSettings().getSleepOptions()
                    [AppContainer.getInstance().getUserSettings().getSleepOptionIndex()]).toString();
            setItems.add(screenLock);
        }

        if (!setItems.isEmpty()) {
            list.add(new MenuItem2(1, 0, getString(R.string.main_settings), null, null));
            list.addAll(setItems);
        }
    }

    /**
     * Returns false while the tooltip popup is showing, outside full screen, while a flow is
     * active or while the page slider is open; toolbarRunnable hides the toolbar only when this is
     * true.
     */
    public final boolean isUiOverlayAllowed() {
        if (this.tooltipView != null && this.tooltipView.popupWindow.isShowing()) {
            return false;
        }

        if (!this.userSettings.fullScreen) {
            return false;
        }

        if (this.routerFragment != null && this.routerFragment.hasActiveFlow()) {
            return false;
        }

        if (this.pageSlider != null && this.pageSlider.controller.isOpened) {
            return false;
        }

        return true;
    }

    /**
     * Flips the loaded newspaper's favourite flag locally, pushes the new value into
     * pageChangeSubject and refreshes the toolbar; nothing happens before the newspaper record has
     * loaded.
     */
    public final void toggleFavourite() {
        if (newspaper != null) {
            newspaper.isFavorite = !newspaper.isFavorite;
            pageChangeSubject.c(newspaper.isFavorite);
            updateToolbarState();
        }
    }

    /**
     * Picks single or double page from orientation and per-title settings. Portrait always gets a
     * single page and hides the double-page toggle. In landscape a title saved as single page
     * stays single; with panelAvailable the double view is used; otherwise double needs the title
     * saved as double page or h_2.n1(). For example, landscape, no saved mode, panelAvailable
     * false and h_2.n1() false gives a single page.
     */
    public final void updateLayoutForOrientation() {
        if (isFinishing())
            return;

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            showSinglePage();
            pageViewToolbar.setDoublePageVisibility(false);
        } else {
            pageViewToolbar.setDoublePageVisibility(true);
            if (issue != null && userSettings.isSinglePageMode(issue.getCid())) {
                showSinglePage();
            } else if (!panelAvailable) {
                if ((issue == null || !userSettings.isDoublePageMode(issue.getCid())) && !h_2.n1()) {
                    showSinglePage();
                } else {
                    showDoublePage();
                }
            } else {
                showDoublePage();
            }
        }

        pageDisplayed = true;
    }

    /**
     * Dismisses a possibly null popup and closes the navigation panel unless h_2.n1() is true.
     */
    public final void dismissMenu(androidx.appcompat.widget.z_2 menu) {
        if (menu != null) {
            menu.dismiss();
        }
        if (!h_2.n1())
            closeNavigationPanel();
    }

    /**
     * Loads the issue's articles (optionally forcing storage), delivers the result on an.a_2.a()
     * to ArticlesLoadedHandler and errors to NewspaperErrorHandler; the handle is kept in
     * loadSubscriptions.
     */
    public final void loadArticles(boolean alwaysLoadFromStorage) {
        loadSubscriptions.b(issue.loadArticles(alwaysLoadFromStorage)
                .u(an.a_2.a())
                .D(new ArticlesLoadedHandler(this, alwaysLoadFromStorage, 0),
                        new NewspaperErrorHandler(this, 1)));
    }

    /**
     * Reports unreadable issue files and finishes with RESULT_FIRST_USER; onCreate uses it when no
     * issue can be resolved and onResume when issue is null.
     */
    public final void showMissingFilesError() {
        Toast.makeText(this, getString(R.string.error_missing_or_corrupted_files), Toast.LENGTH_SHORT).show();
        setResult(RESULT_FIRST_USER);
        finish();
    }

    /**
     * Moves the view to issue.currentPage and keeps the zoom only if the view was zoomed; an
     * unzoomed view simply shows the page. The tooltip appears 4000 ms later.
     */
    public final void restoreRenderState() {
        BaseRenderView.RenderState prevState = renderView.isZoomed() ? renderView.getRenderViewState() : null;

        renderView.setCurrentPage(issue.document.getPage(issue.currentPage), true);
        if (prevState != null) {
            renderView.restoreState(prevState);
        }

        tooltipView.showDelayed(4000L);
    }

    /**
     * With a switcher, returns the current inner view of the visible NewspaperRenderView, or null
     * if the switcher shows nothing; the renderView field is the answer only when there is no
     * switcher.
     */
    public final BaseRenderView getCurrentRenderView() {
        BaseRenderView view = this.renderView;
        if (pageSwitcher != null) {
            NewspaperRenderView pageRenderer = (NewspaperRenderView) pageSwitcher.getCurrentView();
            if (pageRenderer != null) {
                view = pageRenderer.getCurrent();
            } else {
                view = null;
            }
        }

        return view;
    }

    /**
     * Returns null when the issue, its document or the document's page list is not available yet.
     */
    public final Page getCurrentArticle() {
        if (issue == null) return null;

        if (issue.document == null || issue.document.getPages(false) == null) {
            return null;
        }

        // Returns the page at issue.currentPage: page 1 is index 0; null for a page outside the document.
        return issue.document.getPage(issue.currentPage);
    }

    /**
     * Only acts in full screen, where it hides the toolbars through
     * updateNavigationPanelVisibility(false) and moves focus to the render view; outside full
     * screen it does nothing.
     */
    public final void focusRenderView() {
        if (userSettings.fullScreen) {
            updateNavigationPanelVisibility(false);

            if (renderView != null) {
                renderView.requestFocus(View.FOCUS_DOWN);
            }
        }
    }

    /**
     * Starts a fresh reading map for the issue, copies in what the render view reports for the
     * visible area and commits it. A failure while collecting entries is logged and the map is
     * committed without them. readingSession is created in onStart, so this must run after
     * onStart.
     */
    public final void saveReadingMap() {

        readingSession.begin(new ReadingMap(issue.getIssueId()));
        if (renderView != null) {
            try {
                ReadingMap readingMap = (ReadingMap) readingSession.current;
                ReadingMap.Entry[] entries = renderView.getRenderViewReadingMapData();
                Collections.addAll(readingMap.entries, entries);
            } catch (Exception ex) {
                dt.a_2.a(ex);
            }
        }

        readingSession.commit();
    }

    /**
     * Configures whichever render view the switcher shows. The first call hands the PDF controller
     * to both children, which must be NewspaperRenderView instances at indexes 0 and 1. It then
     * sets PDF mode, background, reading direction, controller, reading map listener and a new
     * RenderViewListener, and adds top and bottom padding only outside full screen.
     */
    public final void setupRenderView() {
        if (!pdfControllerSet) {
            ((NewspaperRenderView) pageSwitcher.getChildAt(0)).setPdfDocumentController(pdfController);
            ((NewspaperRenderView) pageSwitcher.getChildAt(1)).setPdfDocumentController(pdfController);
        }

        renderView = getCurrentRenderView();
        pdfControllerSet = true;
        Configuration conf = getResources().getConfiguration();

        // A double-page view is never kept in portrait: the switcher flips to its other child, so
        // showDoublePage in portrait ends with the single-page view.
        if (pageSwitcher != null && renderView instanceof DoublePageNewspaperView
                && conf.orientation == Configuration.ORIENTATION_PORTRAIT) {

            pageSwitcher.showNext();
            renderView = getCurrentRenderView();
        }
        // PDF mode is on only when a PDF controller exists; without PDF support the views run
        // without one.
        renderView.setPdf(pdfController != null);
        renderView.initialize();
        renderView.setBackgroundColor(issue.backgroundColor);
        renderView.setRightToLeftOrientation(rightToLeft);
        renderView.setController(pdfController);
        renderView.setReadingMapListener(new ReadingMapCallback(this, 5));
        renderView.setListener(new RenderViewListener());

        if (!userSettings.fullScreen) {
            renderView.setPaddingTop(CacheUtils.getTopPadding(), CacheUtils.getBottomPadding());
        }

        renderView.setVisibility(View.VISIBLE);
    }

    /**
     * Returns whether the navigation panel and toolbar should be shown. With no active flow and no
     * open media, the answer is whether the page slider is closed, or, when an image gallery
     * fragment is open, whether h_2.n1() is false. With an active flow or open media it is whether
     * h_2.n1() is false.
     */
    public final boolean isNavigationVisible() {
        boolean isDrawerEnabled = routerFragment == null || !routerFragment.hasActiveFlow();
        isDrawerEnabled = isDrawerEnabled && !hasOpenMediaForPage();

        if (isDrawerEnabled) {
            boolean articleOpened = false;

            List<androidx.fragment.app.Fragment> fragments = routerFragment.getFragments();
            for (androidx.fragment.app.Fragment fragment : fragments) {
                if (fragment instanceof ArticleImageGalleryFragment) {
                    articleOpened = true;
                    break;
                }
            }

            if (!articleOpened) {
                isDrawerEnabled = pageSlider.controller.isOpened;
            } else {
                isDrawerEnabled = h_2.n1();
            }
        } else {
            isDrawerEnabled = h_2.n1();
        }
        return !isDrawerEnabled;
    }

    /**
     * True when any recorded media item belongs to the current page and reports itself opened.
     */
    public final boolean hasOpenMediaForPage() {
        if (pendingMediaViews != null && pendingMediaViews.size() > 0) {
            for (ItemBase item : pendingMediaViews) {
                if (item.pageIndex == currentPage && item.isOpened()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Loads the document's article list with PageContentCallback(this, 1); nothing happens before
     * the document exists.
     */
    public final void loadArticlesList() {

        PageBuilder document = issue.document;
        if (document != null) {
            loadSubscriptions.b(document.loadArticles(new PageContentCallback(this, 1)));
        }
    }

    /**
     * Starts the Smart Flow reading mode once, or again when forced. The flow listener is set
     * before initFlow, the PDF controller is copied into the flow state before it is read back,
     * and the data source is built over the issue's document. Without routerFragment nothing
     * happens and smartFlowStarted stays false, so a later call can still start it.
     */
    public final void startSmartFlow(boolean forceStart) {

        if (!smartFlowStarted || forceStart) {
            if (routerFragment != null) {
                routerFragment.getFlowState().flowListener = new SmartFlowListener();

                routerFragment.initFlow(ViewType.SmartFlow, new IssueFlowSource(issue));
                routerFragment.getFlowState().pdfController = pdfController;

                Issue flowIssue = issue;
                Service service = AppContainer.getInstance().getServiceManager().getService(flowIssue.getServiceName());
                FlowState flowState = routerFragment.getFlowState();
                IssueFlowProvider provider = new IssueFlowProvider(service, flowIssue.document);
                FlowInternalListener internalListener = routerFragment.getFlowState().internalListener;
                PdfDocumentController controller = routerFragment.getFlowState().pdfController;
                FlowConfig config = routerFragment.getFlowState().config;
                flowState.dataSource = new FlowDataSource(provider, internalListener, controller, config, ViewType.SmartFlow, null);
                smartFlowStarted = true;
            }
        }
    }

    /**
     * @param pageNumber Page that will be open
     */
    public final void goToPage(int pageNumber) {

        // Hides the toolbars first in full screen, then checks whether any display slot already
        // shows pageNumber.
        focusRenderView();

        BaseRenderView currentView = getCurrentRenderView();
        boolean pageIsVisible = false;
        if (currentView != null) {
            for (DisplaySlot slot : currentView.getDisplayBox().getSlots()) {
                if (slot != null && slot.page != null && slot.page.number == pageNumber) {
                    pageIsVisible = true;
                    break;
                }
            }
        }

        // When pageNumber is not on screen the view moves to issue.currentPage, copied into
        // currentPage; pageNumber itself only decides whether to move.
        if (!pageIsVisible) {

            // The listener is detached for the jump so any callback the render view makes through
            // it has no receiver; the steps below do the page-change work explicitly, and finally
            // restores the listener even on the early return for a missing document.
            BaseRenderView.Listener listener = renderView.getListener();
            renderView.setListener(null);
            try {
                currentPage = issue.currentPage;

                if (issue.document == null) {
                    return;
                }

                renderView.setCurrentPage(issue.document.getPage(currentPage));

                RouterFragment router = routerFragment;

                if (router != null) {
                    Fragment main = router.getTopBaseFragment();
                    if (main instanceof MyLibraryContentFragment) {
                        ((MyLibraryContentFragment) main).refresh();
                    }
                }

                refreshMediaViews();

                pageViewToolbar.updatePageMode(!isSinglePage());

                saveReadingMap();

                loadDisplayedArticleData();

            } finally {
                renderView.setListener(listener);
            }
        }

        // Runs whether or not the page changed, keeping the side panel and drawer lock in step.
        updateNavigationPanel();
    }

    /**
     * Keeps the side panel's scroll position in step with the render view's horizontal position,
     * after updating the drawer lock. With web pages enabled only the web overlay is updated.
     * Nothing more happens when the panel is missing, hidden, or the render view is null.
     */
    public final void updateNavigationPanel() {

        updateDrawerLock();

        if (AppContainer.getInstance().getAppConfiguration().interactive.webPagesEnabled) {
            updateWebViewerLayout();
            return;
        }

        if (navigationPanel != null) {

            if (!isNavigationVisible())
                return;

            BaseRenderView view = getCurrentRenderView();

            if (view == null) return;

            // Panel auto-scroll is on when the view is zoomed, in single-page mode, or past page
            // 1.
            boolean init = view.isZoomed() || view.isSinglePageMode() || currentPage != 1;

            navigationPanel.setAutoScrollEnabled(init);

            float currentX = view.getX();
            // Pages 1 and 2 of an unzoomed double spread set an absolute scroll progress; the cast
            // relies on a non-single-page view being the double-page view. Example, left to right:
            // page 2 with the previous sibling at x 300 and horizontal padding 20 gives x 280 and
            // progress 280 divided by the panel's max width.
            if ((currentPage == 1 || currentPage == 2) && !view.isSinglePageMode() && !view.isZoomed()) {
                DoublePageNewspaperView doubleRenderView = (DoublePageNewspaperView) view;
                if (currentPage == 2) {
                    currentX = rightToLeft
                            ? doubleRenderView.getSiblingNextX() + doubleRenderView.getSiblingNextWidth()
                            : doubleRenderView.getSiblingPrevX();
                } else if (currentPage == 1 && rightToLeft) {
                    currentX = doubleRenderView.getDisplayBoxXRight();
                }

                if (rightToLeft) {
                    navigationPanel.setScrollProgress((view.getWidth() - currentX) / navigationPanel.getMaxWidth());
                } else {
                    currentX -= BaseRenderView.horizontalPadding;
                    navigationPanel.setScrollProgress(currentX / navigationPanel.getMaxWidth());
                }
                pageScrollOffset = currentX;
                return;
            }

            // On the first relative sync the offset is seeded with x plus padding, so the first
            // delta is minus the padding (for example x 100, padding 20: offset 120, delta -20
            // left to right).
            if (pageScrollOffset == null) {
                pageScrollOffset = currentX + BaseRenderView.horizontalPadding;
            }

            // Right-to-left issues reverse the direction, and with auto-scroll on the delta is
            // forced non-positive (a delta of 15 becomes -15).
            float directionFactor = rightToLeft ? -1 : 1;
            float deltaX = (currentX - pageScrollOffset) * directionFactor;
            if (init)
                deltaX = -Math.abs(deltaX);

            navigationPanel.scrollBy(deltaX);

            pageScrollOffset = currentX;
        }
    }

    /**
     * Opens the article list for the issue, preselecting an article. Past page 1 it takes the
     * first article of the current page; otherwise, in double-page mode and before the last page,
     * the first article of the next page, so page 1 of a spread preselects from page 2. Request
     * code 3 comes back in onActivityResult, which opens the article named by "article_id".
     */
    public final void startArticleReader() {

        Bundle extras = urlHandler.createArticleArgs(issue.getTitle(), issue.getCid(), issue.getIssueId(),
                issue.getServiceName(), true);

        if (issue.document != null) {
            List<Article> articles = issue.document.getPage(issue.currentPage).articles;
            if (articles != null && articles.size() > 0 && issue.currentPage > 1) {
                extras.putString("issue_article_id", articles.get(0).getId());
            } else if (issue.currentPage < issue.getPageCount() && !isSinglePage()) {
                articles = issue.document.getPage(issue.currentPage + 1).articles;
                if (articles != null && articles.size() > 0) {
                    extras.putString("issue_article_id", articles.get(0).getId());
                }
            }
        }
        libraryTracker.trackArticleListOpened(this, Newspaper.fromIssue(issue));
        urlHandler.openArticles(routerFragment, extras, 3);
    }

    /**
     * Opens the library item screen for this issue: only the id of a clone of the issue is passed,
     * under "my_library_item_id", and the fragment is pushed onto the router.
     */
    public final void openArticleFragment() {
        FlowRouterFragment flow = routerFragment;
        Issue item = (Issue) issue.clone();
        long itemId = item.id;
        MyLibraryItemFragment fragment = new MyLibraryItemFragment();
        Bundle arguments = new Bundle();
        arguments.putLong("my_library_item_id", itemId);
        fragment.setArguments(arguments);
        flow.pushFragment(fragment);
    }

    /** Cancels toolbar auto-hide on touch and tracks the panel touch state */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch cancels the pending toolbar hide.
        h_2.S0().removeCallbacks(hideToolbarRunnable);
        // A touch in the top strip, 64 times h_2.n0 pixels high, turns toolbar auto-hide off.
        if (ev.getY() <= 64.0f * h_2.n0) {
            toolbarAutoHide = false;
        }
        NewspaperViewNavigationPanel panel = navigationPanel;
        if (panel != null) {
            // Each event marks the side panel as touched and clears its requested scroll; UP or
            // CANCEL ends the touch and calls onTouchReleased. The event always continues to the
            // normal dispatch.
            panel.scrollRequested = false;
            panel.touching = true;
            switch (ev.getAction()) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    panel.touching = false;
                    panel.onTouchReleased();
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /** Update media views visibility with current page */
    public final void refreshMediaViews() {
        if (pendingMediaViews != null && pendingMediaViews.size() > 0) {

            for (ItemBase item : pendingMediaViews) {
                // Media on the current page is shown again only while keepMedia is set; every
                // other item is detached from windowContent.
                if (keepMedia && item.pageIndex == currentPage) {
                    item.show();
                } else {
                    item.detach(windowContent);
                }
            }

            // Without keepMedia the set is emptied, so media from the previous page is forgotten;
            // with keepMedia detached items stay recorded.
            if (!keepMedia)
                pendingMediaViews.clear();
        }
    }

    /**
     * Shows the highlight controller's action bar for the page at the anchor, or at the drawer
     * panel's More button when anchor is null, vertically centred on the anchor's top edge.
     * Pending toolbar hides are cancelled first so the toolbar stays while the actions are open.
     * Any failure is logged and reported, never rethrown.
     */
    public final void showActionDialog(final View anchor, final boolean external, final boolean full, final boolean isHighlight) {

        try {
            //Remove delayed action to hide toolbar
            h_2.S0().removeCallbacks(hideToolbarRunnable);
            h_2.S0().removeCallbacks(toolbarRunnable);

            final View anchorView = anchor != null ? anchor : navigationInDrawerPanel.getMoreView();
            int[] coordinates = new int[2];
            anchorView.getLocationOnScreen(coordinates);

            highlightController.setListener(new HighlightActionsListener() {

                // Articles opens the article list; More builds the settings popup below.
                @Override
                public final void onArticlesClick() {
                    startArticleReader();
                }

                @Override
                public final void onMoreClick() {
                    try {
                        View anchorView = anchor != null ? anchor : navigationInDrawerPanel.getMoreView();

                        if (popupMenu != null) {
                            popupMenu.dismiss();
                        }

                        // Any earlier popup is dismissed before a new one replaces it, so
                        // popupMenu refers to at most one open popup.
                        popupMenu = PopupMenu.create(NewspaperView.this);

                        ArrayList<MenuItem2> items = new ArrayList<MenuItem2>();

                        RouterFragment router = routerFragment;
                        if (router != null && router.hasActiveFlow()) {
                            // The font size item is offered only while a reading flow is active,
                            // above the settings section.
                            items.add(new MenuItem2(0,
                                    R.drawable.am_font,
                                    getString(R.string.btn_font_size),
                                    null,
                                    new e0.b_2(NewspaperView.this, 6)));
                        }

                        addSettingsItems(popupMenu, items);

                        MenuAdapter adapter = new MenuAdapter(NewspaperView.this, items);
                        popupMenu.p(adapter);

                        popupMenu.o = anchorView;
                        popupMenu.a();
                    } catch (Throwable ex) {
                        dt.a_2.a(ex);
                        errorLogger.report(new Throwable("NewspaperView.showActionDialog failed. " + ex.getMessage()));
                    }
                }
            });

            // Clears any anchor left by a long press and turns the highlight button off, since
            // this bar acts on the page rather than on a selected article.
            this.highlightController.setAnchor(null);
            highlightController.getButtons().highlightEnabled = false;
            this.highlightController.showActions(coordinates[0], coordinates[1] - anchorView.getHeight() / 2, this.currentPage, external, full, isHighlight);
        } catch (Throwable ex) {
            dt.a_2.a(ex);
            errorLogger.report(new Throwable("NewspaperView.showActionDialog failed. " + ex.getMessage()));
        }
    }

    /**
     * Opens an article view for the given article, or, when it is null, a view of the issue.
     * Without an article and with h_2.n1() it opens from the nearest page that has articles;
     * otherwise it pushes the library item fragment and refreshes a library content screen on top.
     * Auto-hide is turned off and the open is tracked. A failure is reported twice: as thrown, and
     * with its first stack frame, the issue and the headline.
     */
    public final void openArticle(Article pageArticle) {
        if (!(issue == null || issue.document == null)) {

            restoreDisplayState = renderView.isZoomed();

            try {
                if (routerFragment == null || pageArticle != null) {
                    routerFragment.openArticle(pageArticle, null, ViewType.TextView);
                } else if (h_2.n1()) {

                    // Holds the document's page count; the outward search below stays within pages
                    // 1 to one less than it.
                    int articlesOnPage = issue.document.getPages(false).size();
                    if (!openArticleOnPage(currentPage)) {
                        if (articlesOnPage <= 0) {
                            return;
                        }
                        // search outwards from the current page for a page with articles
                        int nextPage = currentPage;
                        int previousPage = nextPage - 1;
                        nextPage = nextPage + 1;
                        // Tries the page before, then the page after, widening one step each round
                        // until a page opens or both sides run out. Example: current page 5 of 10
                        // tries 4, 6, 3, 7 and so on, so the earlier page wins a tie.
                        while ((previousPage > 0 || nextPage < articlesOnPage)
                                && (previousPage <= 0 || !openArticleOnPage(previousPage))
                                && (nextPage >= articlesOnPage || !openArticleOnPage(nextPage))) {
                            previousPage--;
                            nextPage++;
                        }
                    }
                } else {
                    openArticleFragment();
                    Fragment main = routerFragment.getTopBaseFragment();
                    if (main instanceof MyLibraryContentFragment) {
                        ((MyLibraryContentFragment) main).refresh();
                    }
                }

                toolbarAutoHide = false;

                if (pageArticle != null) {
                    libraryTracker.trackArticleOpened(this, pageArticle);
                } else {
                    libraryTracker.trackTextViewOpened(this, issue);
                }
            } catch (Throwable ex) {
                dt.a_2.a(ex);
                errorLogger.report(ex);
                StackTraceElement[] elements = ex.getStackTrace();
                StackTraceElement element = elements.length > 0 ? elements[0] : null;
                String traceStr = element != null
                        ? element.getFileName() + ":" + element.getLineNumber()
                        : "null";
                final String articleName =
                        pageArticle != null && pageArticle.getHeadline(true) != null ?
                                pageArticle.getHeadline(true).text : "null";
                errorLogger.report(new RuntimeException(ex.toString() + " at " + traceStr
                        + " newspaper " + issue + " Article=" + articleName));
            }
        }
    }

    /**
     * Pauses the reading session, points the highlight controller's actions at the article and the
     * current page, and shows the highlight; a finishing activity or a missing controller skips
     * the highlight.
     */
    public final void showArticleHighlight(Article article) {
        if (!isFinishing()) {
            readingSession.pause();

            if (highlightController != null) {
                int articleBasePage = issue.currentPage;

                if (!isFinishing()) {
                    HighlightController controller = highlightController;
                    if (controller != null) {
                        controller.setListener(new HighlightActionListener(this, article, articleBasePage));
                    }
                }

                highlightController.show(article, null);
            }
        }
    }

    /**
     * Acts on a tapped media area by type. Video, YouTube and audio play in an overlay added to
     * windowContent and are recorded for page tracking; an image gallery opens as a dialog
     * fragment; a web link is extended with the issue's cid and date and opened. Other types are
     * ignored.
     */
    public final void handleMediaLink(ItemBase item) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        switch (item.type) {
            case video:
            case youtube:
            case audio: {
                if (navigationPanel != null) {
                    // NewspaperViewRunnable(this, 1) is posted on the side panel 500 ms later.
                    navigationPanel.postDelayed(new NewspaperViewRunnable(this, 1), 500L);
                }

                focusRenderView();

                if (pendingMediaViews == null) {
                    pendingMediaViews = new HashSet<ItemBase>();
                }
                VideoItem videoItem = (VideoItem) item;
                // Tagging the item with the current page lets refreshMediaViews and
                // hasOpenMediaForPage match it against later pages.
                videoItem.pageIndex = currentPage;
                videoItem.mediaInfo = new MediaSource(issue.getIssueInfo().getDateString(), issue.getIssueInfo().getSlug(), String.valueOf(currentPage));

                ViewGroup contentWindow = windowContent;
                if (!videoItem.playing) {
                    // Player types 1 and 2 use a VideoWebView sized from the item bounds; other
                    // types use a VideoView sized from the item frame, in audio mode for audio
                    // items. A player is created once per item and reused.
                    if (videoItem.getPlayerType() != 1 && videoItem.getPlayerType() != 2) {
                        if (videoItem.videoView == null) {
                            videoItem.videoView = new VideoView(this, false, videoItem.type == ItemBase.MediaType.audio, videoItem.detachListener::onClose, videoItem.mediaInfo);
                            videoItem.videoView.setLayoutParams(new ViewGroup.MarginLayoutParams(videoItem.frame.width, videoItem.frame.height));
                        }
                    } else if (videoItem.videoView == null) {
                        videoItem.videoView = new VideoWebView(this, contentWindow, videoItem.bounds, true, videoItem.detachListener::onClose, videoItem.mediaInfo);
                    }
                    videoItem.videoView.updateRect(videoItem.bounds);
                    // Index 1 puts the player just above windowContent's first child; playback
                    // starts only if the item is not already playing.
                    contentWindow.addView(videoItem.videoView, 1);
                    videoItem.videoView.play(videoItem.url);
                    videoItem.playing = true;
                }

                pendingMediaViews.add(item);
                break;
            }
            case imageGallery: {
                ArrayList<String> images = item.resourceIds;
                // A gallery without resource ids opens nothing.
                if (images != null && !images.isEmpty()) {
                    if (navigationPanel != null) {
                        navigationPanel.postDelayed(new NewspaperViewRunnable(this, 1), 500L);
                    }

                    String issueDate = issue.getIssueInfo().getDateString();
                    String issueSlug = issue.getIssueInfo().getSlug();
                    String issuePage = String.valueOf(currentPage);
                    ArticleImageGalleryFragment gallery = new ArticleImageGalleryFragment();
                    // The gallery gets the issue date, slug and current page as strings plus the
                    // image resource ids.
                    Bundle arguments = bs.a_2.x(new zn.h_2<>("NEWSPAPER_DATE", issueDate), new zn.h_2<>("NEWSPAPER_SLUG", issueSlug), new zn.h_2<>("NEWSPAPER_PAGE", issuePage));
                    arguments.putStringArrayList("resource_ids", images);
                    gallery.setArguments(arguments);
                    this.routerFragment.showDialogFragment(gallery, null, DialogTransition.INSTANCE);
                }
                break;
            }
            case webView:
                String url = AppContainer.getInstance().richMediaLinkProvider.extendRichMediaLink(item.url, issue.getCid(), issue.getIssueDate());
                urlHandler.openUrl(this, url);
                break;
            default:
                break;
        }
    }

    /**
     * With h_2.n1() the side panel is collapsed if present; otherwise the drawers are closed.
     */
    public final void closeNavigationPanel() {
        if (h_2.n1()) {
            if (navigationPanel != null) navigationPanel.collapse();
        } else {
            drawerLayout.closeDrawers();
        }
    }

    /**
     * Changes system bars only in full screen. Showing keeps the layout flags, so content still
     * lays out under the bars; hiding adds hide-navigation, fullscreen and sticky immersive flags.
     * Outside full screen the call does nothing.
     */
    public final void setSystemToolbarVisible(boolean show) {
        System.out.println(">>> showSystemToolbar:  " + show);
        if (userSettings.fullScreen) {
            if (show) {
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                );
            } else {
                int uiFlag = 0;
                uiFlag |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                uiFlag |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
                uiFlag |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                uiFlag |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                uiFlag |= View.SYSTEM_UI_FLAG_FULLSCREEN;

                getWindow().getDecorView().setSystemUiVisibility(uiFlag);
            }
        }
    }

    /**
     * Switches to the double-page view, keeping a zoomed state. A single-page view is released and
     * the switcher flips; setupRenderView then configures the view, flipping back in portrait.
     */
    public final void showDoublePage() {
        if (isFinishing())
            return;

        if (pageSwitcher == null) {
            return;
        }

        pageViewToolbar.setDoublePage(true);

        BaseRenderView.RenderState prevState = null;
        BaseRenderView renderView = getCurrentRenderView();
        if (renderView != null) {
            if (renderView.isZoomed()) {
                prevState = renderView.getRenderViewState();
            }
            if (renderView.isSinglePageMode()) {
                if (this.renderView != null) {
                    this.renderView.release();
                }
                pageSwitcher.showNext();
            }
        }

        setupRenderView();

        if (currentPage > 1) {
            // Pages above 1 move to the even page of the spread: 5 becomes 4, 4 stays 4, 1 stays
            // 1.
            currentPage = currentPage / 2 * 2;//always on even page
        }

        if (issue.document != null) {
            // Math.max guards against a page number below 1.
            this.renderView.setCurrentPage(issue.document.getPage(Math.max(currentPage, 1)));
            if (prevState != null) {
                this.renderView.restoreState(prevState);
            }
        }
    }

    /**
     * Switches to the single-page view, releasing the double view if it was showing. The page
     * comes from a captured zoom state when there is one, otherwise from currentPage (at least 1),
     * and currentPage is then synced to that page's number before the state is restored.
     */
    public final void showSinglePage() {
        if (isFinishing())
            return;

        pageViewToolbar.setDoublePage(false);

        BaseRenderView.RenderState prevState = null;
        if (pageSwitcher != null) {
            BaseRenderView renderView = getCurrentRenderView();
            if (renderView != null && renderView.isZoomed()) {
                prevState = renderView.getRenderViewState();
            }

            if (!(renderView instanceof SinglePageNewspaperView)) {
                if (this.renderView != null) {
                    this.renderView.release();
                }
                pageSwitcher.showNext();
            }
        } else {
            BaseRenderView renderView = this.renderView;
            if (renderView != null && renderView.isZoomed()) {
                prevState = renderView.getRenderViewState();
            }
        }

        setupRenderView();

        if (issue.document != null) {
            if (prevState == null || prevState.page == null) {
                prevState = new BaseRenderView.RenderState();
                prevState.page = issue.document.getPage(Math.max(currentPage, 1));
            }

            if (prevState.page != null) {
                currentPage = prevState.page.number;
            }

            renderView.setCurrentPage(prevState.page);

            renderView.restoreState(prevState);
        }
    }

    /**
     * Shows or hides the toolbar and, with no active flow, the system bars; with an active flow,
     * or with no router fragment, the system bars stay shown. The render view redraws when
     * highlights are hidden, and the hide timer is reset, rearmed for 3000 ms only when showing
     * with h_2.n1(). Toolbar buttons show only when visible and the page slider is closed.
     */
    public final void updateNavigationPanelVisibility(boolean visible) {

        if (routerFragment != null && !routerFragment.hasActiveFlow()) {
            setSystemToolbarVisible(visible);
        } else {
            setSystemToolbarVisible(true);
        }

        toolbar.setVisibility(visible ? View.VISIBLE : View.GONE);

        if (!userSettings.showHighlights && renderView != null) {
            renderView.postInvalidate();
        }

        h_2.S0().removeCallbacks(hideToolbarRunnable);

        if (h_2.n1() && visible) {
            h_2.S0().postDelayed(hideToolbarRunnable, 3000L);
        }

        boolean showAvailableBtns = visible && !(this.pageSlider != null && this.pageSlider.controller.isOpened);

        if (pageViewToolbar != null) {
            pageViewToolbar.setButtonsVisible(showAvailableBtns);
        }

        if (pageSliderCompact != null) {
            pageSliderCompact.refresh();
        }
    }

    /**
     * Returns true and opens the library item fragment when the target page has at least one
     * article; the fragment receives only the issue id, so targetPage only decides whether to
     * open.
     */
    public final boolean openArticleOnPage(int targetPage) {
        if (issue.document.getPage(targetPage) != null && issue.document.getPage(targetPage).articles != null
                && issue.document.getPage(targetPage).articles.size() > 0) {

            openArticleFragment();
            return true;
        }
        return false;
    }

    /**
     * Passes the result to the top fragment, the router and the highlight controller, then handles
     * this activity's own request codes, and finally calls super.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        androidx.fragment.app.Fragment fragment = getTopFragment();
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
        if (routerFragment != null) {
            routerFragment.onActivityResult(requestCode, resultCode, data);
        }

        if (highlightController != null) {
            highlightController.onActivityResult(requestCode, resultCode, data);
        }

        switch (requestCode) {
            case 1:
                // Request 1 with result 0 returns from the page navigator: it moves to the chosen
                // page, and a page outside the document closes the activity.
                if (resultCode == 0) {
                    if (data != null) {
                        int navPage = data.getIntExtra("page_number", currentPage);
                        if (navPage > 1 && !isSinglePage()) {
                            // Double-page mode lands on the even page of the spread: page 7
                            // becomes 6, page 1 is left as is.
                            navPage = navPage - navPage % 2;
                        }
                        if (navPage != currentPage) {
                            currentPage = navPage;
                            issue.setCurrentPage(navPage);
                        }
                    }

                    // A page number outside the document makes getCurrentArticle return null,
                    // which closes the activity instead of showing nothing.
                    Page currentArticle = getCurrentArticle();
                    if (currentArticle == null) {
                        finish();
                        return;
                    }

                    renderView.setCurrentPage(currentArticle);

                    // A changed Smart Flow setting needs a new activity: the article id is stashed
                    // in the static field and picked up by onCreate after recreate.
                    if (initialSmartFlow != userSettings.isSmartFlowEnabled()) {
                        if (data != null) {
                            pendingArticleId = data.getStringExtra("com.evsanor.pressreader.android.ArticleId");
                        }
                        recreate();
                    } else if (data != null && data.hasExtra("com.evsanor.pressreader.android.ArticleId")) {
                        scrollToArticle(issue.document.findArticle(data.getStringExtra("com.evsanor.pressreader.android.ArticleId")), true);
                    }
                } else if (resultCode == 1) {
                    setResult(resultCode);
                    finish();
                    return;
                }
                break;
            case 3:
                // Request 3 comes from startArticleReader; result 3 names an article by
                // "article_id", opened in the flow when one is active, otherwise shown on its end
                // page.
                if (resultCode == 3 && issue.document != null) {
                    Article article = issue.document.findArticle(data.getStringExtra("article_id"));
                    if (article != null) {
                        if (routerFragment != null && routerFragment.hasActiveFlow()) {
                            openArticle(article);
                        } else {
                            renderView.setCurrentPage(article.endPage);
                            renderView.showArticle(article);
                        }
                    }
                }
                break;
            case 511:
                // Request 511 closes the activity when it succeeded.
                if (RESULT_OK == resultCode) {
                    finish();
                }
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Back press steps in priority order: router back stack (more than one entry and handled),
     * open drawer on the reading-direction side, open page slider, active flow, open media, and
     * finally the normal back. Each step returns once it consumes the press; the finally block
     * still refreshes toolbar and panel unless finishing.
     */
    @Override
    public final void onBackPressed() {

        try {
            RouterFragment router = routerFragment;
            if (router.getBackStackCount() > 1 && router.handleBack()) {
                return;
            }

            DrawerLayout drawer = drawerLayout;
            int drawerGravity = rightToLeft ? Gravity.RIGHT : Gravity.LEFT;
            if (drawer.isDrawerOpen(drawerGravity)) {
                drawer.closeDrawers();
                return;
            }

            if (pageSlider != null && pageSlider.controller.isOpened) {
                if (userSettings.fullScreen) {
                    focusRenderView();
                }
                pageSlider.setOpened(false);
                return;
            }

            if (router != null && router.hasActiveFlow()) {
                router.closeFlow();
                return;
            }

            // Each media item may consume the press; items that do are removed, and the activity
            // goes back only when none consumed it.
            if (pendingMediaViews != null && pendingMediaViews.size() > 0) {
                boolean needClose = true;
                Iterator<ItemBase> iter = pendingMediaViews.iterator();
                while (iter.hasNext()) {
                    if (iter.next().handleBack(windowContent)) {
                        iter.remove();
                        needClose = false;
                    }
                }
                if (needClose) {
                    try {
                        // An IllegalStateException from the default back handling is logged
                        // instead of crashing.
                        super.onBackPressed();
                    } catch (IllegalStateException ex) {
                        dt.a_2.a(ex);
                    }
                }
                return;
            }

            try {
                super.onBackPressed();
            } catch (IllegalStateException ex) {
                dt.a_2.a(ex);
            }
        } finally {
            if (!isFinishing()) {
                updateToolbarState();
                updateNavigationPanel();
            }
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);

        // Forwards the change to every BaseFragment the router holds.
        for (androidx.fragment.app.Fragment f : routerFragment.getFragments()) {
            if (f instanceof BaseFragment) {
                f.onConfigurationChanged(configuration);
            }
        }

        Fragment fragment = getTopFragment();
        // An open article view is rebuilt by resetting the flow and reopening the same article
        // with its context.
        if (fragment instanceof ArticleDetailsFragment) {
            RouterFragment router = routerFragment;
            if (router != null) {
                router.resetFlow();
                ArticleDetailsFragment articleFragment = (ArticleDetailsFragment) fragment;
                routerFragment.openArticle(articleFragment.getViewModel().getArticle(),
                        articleFragment.getArticleContext(), null);
            }
        }

        // The relayout waits for the render view's next layout pass; the listener removes itself
        // and calls refreshAfterConfigurationChange only while renderView is set.
        renderView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                View view = renderView;
                if (view != null) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    refreshAfterConfigurationChange(NewspaperView.this);
                }
            }
        });
    }

    /**
     * Resolves the issue, applies screen protection, inflates the layout and wires views, panels,
     * drawer, toolbar and PDF controller, then starts loading articles and the newspaper record
     * and subscribes to page change and flow events. The order matters: rightToLeft and
     * pdfController must be set before setupRenderView, and currentPage is copied after the
     * page_number extra is applied.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        appConfiguration = AppContainer.getInstance().getAppConfiguration();

        // Picks up an article id stashed before a recreate, then clears the static so it is used
        // once.
        initialArticleId = pendingArticleId;
        pendingArticleId = null;

        Bundle extras = getIntent().getExtras();
        Issue targetIssue = null;

        // Saved state is used only when the intent has no extras; otherwise issue_id beats
        // issue_folder, which builds a legacy issue from the folder, its mid and password.
        if (extras == null && savedInstanceState != null && savedInstanceState.getString("current_issue_id") != null) {

            targetIssue = issueLoader.findIssue(savedInstanceState.getString("current_issue_id"));

        } else if (extras != null && extras.containsKey("issue_id")) {

            targetIssue = issueLoader.findIssue(extras.getString("issue_id"));

        } else if (extras != null && extras.containsKey("issue_folder")) {

            LegacyIssueData legacyIssue = new LegacyIssueData(extras.getString("issue_folder"), extras.getLong("issue_mid"));
            legacyIssue.password = extras.getString("issue_password");

            targetIssue = legacyIssue;
        }

        // With no resolvable issue the activity reports missing files and finishes here.
        if (targetIssue == null) {
            showMissingFilesError();
            return;
        }

        issue = targetIssue;

        // The repository entry's open count goes up here and down in onDestroy, which drops its
        // document when the count reaches 0.
        Issue mainIssue = issueLoader.findIssue(issue.getIssueId());
        if (mainIssue != null) {
            ++mainIssue.openCount;
        }

        // Screen capture is blocked when the "screen_lock" preference (default true) is on and the
        // issue's lock mode is non-zero or, with no mode, its cid is in the configured protected
        // list; onDestroy clears the flag.
        if (AppContainer.getInstance().getUserSettings().preferences.getBoolean("screen_lock", true)) {
            Integer screenLockMode = issue.screenLockMode;
            if (screenLockMode == null
                    ? AppContainer.getInstance().getAppConfiguration().features.screenshotProtectedCids.contains(issue.getCid())
                    : screenLockMode.intValue() != 0) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            }
        }

        dt.a_2.a_3 logTree = dt.a_2.a;
        logTree.a(android.support.v4.media.a_2.d(logTree, "NewspaperView", "Issue=").append(issue.getIssueId())
                .append(" Title=").append(issue.getTitle()).toString());

        setLocale();
        getWindow().setStatusBarColor(getResources().getColor(R.color.newspaper_view_toolbar_color));
        setContentView(R.layout.newspaper_view);

        // The layout must contain the router fragment as dialog_fragment_container; closing an
        // image gallery refreshes the navigation panel.
        routerFragment = (FlowRouterFragment) getSupportFragmentManager().findFragmentById(R.id.dialog_fragment_container);
        routerFragment.addRouterListener(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public final void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
                if (f instanceof ArticleImageGalleryFragment) {
                    updateNavigationPanel();
                }
            }
        });

        if (extras != null && extras.containsKey("key_codes_file_path")) {
            KeyCodes.load(new File(extras.getString("key_codes_file_path")));
        }

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        t_2 ioScheduler = vn.a_2.c;
        // The open task and, below, the prepare task go into loadSubscriptions so onDestroy ends
        // them with the other loads.
        bn.b_2 openTask = new mn.n_2<>(new IssueOpenTask(this, 1)).F(ioScheduler).u(an.a_2.a()).A();
        loadSubscriptions.b(openTask);

        EventBus.INSTANCE.post(new IssueEvent(issue, IssueEvent.Type.IS_OPENED));
        pageTitle = issue.getTitle();
        if (extras != null && extras.containsKey("my_library_text")) {
            pageTitle = extras.getString("my_library_text");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The intent may ask for a page, or an article shown once the pages are loaded (ArticlesLoadedHandler).
        if (extras != null && extras.getInt("page_number") > 0) {
            issue.setCurrentPage(extras.getInt("page_number"));
        }
        if (extras != null && extras.containsKey("article_id")) {
            initialArticleId = extras.getString("article_id");
        }
        // Copied after any page_number extra has updated the issue.
        currentPage = issue.currentPage;

        HighlightControllerBuilder builder = new HighlightControllerBuilder(this);
        Issue builderIssue = issue;
        builder.issue = builderIssue;
        if (builderIssue != null) {
            builder.service = AppContainer.getInstance().getServiceManager().getService(builderIssue.getServiceName());
        }
        // The highlight controller gets the issue and its service; the full action is enabled and
        // the external one disabled.
        highlightController = builder.build();
        highlightController.getButtons().fullEnabled = true;
        highlightController.getButtons().externalEnabled = false;

        bn.b_2 prepareTask = new mn.n_2<>(new IssuePrepareTask(this, 0)).F(ioScheduler).A();
        loadSubscriptions.b(prepareTask);

        //Init view properties
        pageViewToolbar = (PageViewToolbar) findViewById(R.id.pageViewToolbar);
        windowContainer = (ViewGroup) findViewById(R.id.newspaperview_window);
        windowContent = (ViewGroup) findViewById(R.id.newspaperview_window_content);
        pageSwitcher = (ViewSwitcher) findViewById(R.id.newspaper_view_switcher);

        downloadProgressBar = (ProgressBar) findViewById(R.id.progressBarDownload);
        progressView = findViewById(com.facebook.login.R.id.progress_bar);

        pageSlider = (PageSliderView) findViewById(R.id.pageSlider);
        pageSliderCompact = (PageSliderCompact) findViewById(R.id.pageSliderCompact);

        favouriteButton = (ImageView) findViewById(R.id.favourite);
        ViewInsets.applyInsets(findViewById(R.id.rlSliderContainer));

        ViewStub viewStubNavigationPanel = (ViewStub) findViewById(R.id.viewStubNavigationPanel);
        // The stub is sized before inflation, so a disabled panel gets width 0.
        viewStubNavigationPanel.getLayoutParams().width = getNavigationPanelWidth();

        // The side panel exists only when h_2.n1() is true and the panel is enabled; right-to-left
        // issues pin it to the right.
        if (h_2.n1() && isNavigationPanelEnabled()) {
            navigationPanel = (NewspaperViewNavigationPanel) viewStubNavigationPanel.inflate();
            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) navigationPanel.getLayoutParams();
            lp.gravity = (h_2.n1() && issue.isRightToLeft()) ? Gravity.RIGHT : 0;
        }

        if (favouriteButton != null) {
            // The favourite button shows only when favourites are enabled and no services are
            // active.
            if (appConfiguration.features.favouritesEnabled && ((ArrayList) favourites.getActiveServices()).isEmpty()) {
                favouriteButton.setVisibility(View.VISIBLE);
            } else {
                favouriteButton.setVisibility(View.GONE);
            }
        }

        navigationInDrawerPanel = new NewspaperViewNavigationInDrawerPanel(windowContent.getContext(), null);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        navigationInDrawerPanel.setItem(issue);
        if (navigationPanel != null) {
            navigationPanel.setItem(issue);
        }
        pageViewToolbar.setItem(issue);

        // Set up the drawer.
        if (h_2.n1() || isNavigationPanelEnabled()) {
            if (isNavigationPanelEnabled()) {
                NavigationDrawerPanel navigationDrawerPanel = new NavigationDrawerPanel(navigationInDrawerPanel, issue.isRightToLeft());

                drawerContainer = new FrameLayout(drawerLayout.getContext());
                drawerContainer.setBackgroundResource(R.color.white);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
                lp.gravity = Gravity.LEFT;
                drawerLayout.addView(drawerContainer, lp);
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                ((DrawerLayout.LayoutParams) drawerContainer.getLayoutParams()).gravity = !navigationDrawerPanel.rightToLeft ? Gravity.LEFT : Gravity.RIGHT;
                drawerContainer.addView(navigationDrawerPanel.view);
                DrawerLayout drawer = drawerLayout;
                NavigationDrawerListener drawerListener = new NavigationDrawerListener();
                // The drawer reports its slides and state to this listener.
                drawer.addDrawerListener(drawerListener);
            } else {
                pageViewToolbar.setupCompactMode();
            }
        }

        // Init toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        View tooltipLayout = LayoutInflater
                .from(this)
                .inflate(R.layout.tooltip_newspaper, null);
        // The tooltip is created here; refreshAfterConfigurationChange and restoreRenderState show
        // it later.
        tooltipView = new NewspaperTooltip(this, this, tooltipLayout);

        // The toolbars start visible.
        updateNavigationPanelVisibility(true);

        // Offer to redownload the issue when its PDF document is damaged
        if (pdfController == null && PdfDocument.isPDFSupported()
                && !(pdfController = new PdfDocumentController(issue, true)).isValid()) {
            androidx.appcompat.app.b_2.a_2 dialogBuilder = new androidx.appcompat.app.b_2.a_2(this);
            dialogBuilder.c(R.string.redownload_issue);
            dialogBuilder.g(R.string.redownload, new RedownloadClickListener(this, 0));
            dialogBuilder.d(R.string.continue_reading, DismissClickListener.INSTANCE);
            dialogBuilder.l();
        }

        // Set before setupRenderView, which hands it to the render view.
        rightToLeft = issue.isRightToLeft();
        // Start loading issue
        setupRenderView();
        loadArticles(false);

        getCurrentRenderView().requestFocus(View.FOCUS_DOWN);

        setTitle(pageTitle);
        updateToolbarState();
        pageViewToolbar.setDoublePageVisibility(getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT);
        getSupportActionBar().show();

        // Load the newspaper to show its favourite status
        zm.u_2 newspaperRequest = issueStore.getNewspaper(issue.getCid()).u(an.a_2.a());
        cn.e_2 newspaperConsumer = new cn.e_2() {
            // Filled or empty heart according to the loaded newspaper's favourite flag.
            public final void updateFavouriteIcon() {
                favouriteButton.setImageResource(newspaper.isFavorite
                        ? R.drawable.ic_favorite_white
                        : R.drawable.ic_favorite_empty_white);
            }

            @Override
            public final void accept(Object value) throws Exception {
                Optional result = (Optional) value;
                newspaper = (Newspaper) result.value;
                updateToolbarState();

                if (favouriteButton != null) {
                    updateFavouriteIcon();

                    final boolean noFavourite = ((ArrayList) favourites.getActiveServices()).isEmpty();

                    favouriteButton.setEnabled(noFavourite);
                    int color = noFavourite ? R.color.white : R.color.grey_1;
                    favouriteButton.setColorFilter(androidx.core.content.ContextCompat.getColor(NewspaperView.this, color));
                    favouriteButton.setOnClickListener(new FavouriteClickListener(NewspaperView.this, noFavourite));
                }
            }
        };
        gn.g_2 newspaperObserver = new gn.g_2<>(newspaperConsumer, new NewspaperLoadErrorHandler(this, 0));
        newspaperRequest.c(newspaperObserver);
        loadSubscriptions.b(newspaperObserver);

        // Handle page change events
        i_2 throttledChanges = pageChanges.f(500L);
        PageChangeMapper pageChangeMapper = new PageChangeMapper(this, 0);
        io.reactivex.rxjava3.internal.functions.ObjectHelper.verifyPositive(Integer.MAX_VALUE, "maxConcurrency");
        zm.b_2 pageChangeCompletable = new in.n_2<>(throttledChanges, pageChangeMapper).q(an.a_2.a());
        gn.f_2 pageChangeObserver = new gn.f_2(new NewspaperErrorHandler(this, 0), EmptyAction.INSTANCE);
        pageChangeCompletable.a(pageChangeObserver);
        loadSubscriptions.b(pageChangeObserver);

        // Flow events are handled on an.a_2.a() by FlowEventConsumer.
        loadSubscriptions.b(EventBus.INSTANCE.observe(FlowEvent.class)
                .j(an.a_2.a())
                .k(new FlowEventConsumer(this, 0)));

        // Both calendars share one listener, so a date picked in either opens the same way.
        navigationInDrawerPanel.getCalendarView().setListener(calendarListener);
        if (navigationPanel != null) {
            navigationPanel.getCalendarView().setListener(calendarListener);
        }
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        navigationInDrawerPanel.bindLatestIssues(latestIssues);
        if (navigationPanel != null) {
            navigationPanel.bindLatestIssues(latestIssues);
        }
        NotificationManager notificationMgr = (NotificationManager) getApplicationContext().getSystemService(
                NOTIFICATION_SERVICE);
        // Cancels the notification whose id is the hash code of the issue id.
        notificationMgr.cancel(issue.getIssueId().hashCode());
    }

    /**
     * Ends every load and delayed toolbar action, lowers the repository entry's open count and
     * drops documents no longer open, then releases the PDF controller, highlight controller and
     * render view and clears the secure flag. Example: with two readers open, the count goes from
     * 2 to 1 and documents stay; closing the last takes it to 0 and drops them.
     */
    @Override
    public final void onDestroy() {
        NewspaperOpenHelper.release();
        latestIssues.clearCache();
        latestIssues.eventDisposable.d();
        articleDataSubscriptions.d();

        loadSubscriptions.d();

        h_2.S0().removeCallbacks(hideToolbarRunnable);

        if (tooltipView != null) {
            h_2.S0().removeCallbacks(tooltipView.hideRunnable);
        }

        if (issue != null) {
            Issue mainIssue = issueLoader.findIssue(issue.getIssueId());
            if (mainIssue != null) {
                --mainIssue.openCount;
            }

            // The issue's own document is dropped when its count is 0 or below; when the
            // repository returns this same object, both checks see the same count.
            if (issue.openCount <= 0) {
                issue.document = null;
            }

            mainIssue = issueLoader.findIssue(issue.getIssueId());
            if (mainIssue != null && mainIssue.openCount <= 0) {
                mainIssue.document = null;
            }
        }

        if (pdfController != null) {
            pdfController.release();
            pdfController = null;
        }

        if (highlightController != null) {
            highlightController.release();
            highlightController = null;
        }

        // The render view is released and its listeners removed so it stops calling back into this
        // activity.
        if (renderView != null) {
            renderView.release();
            renderView.setOnTouchListener(null);
            renderView.setListener(null);
        }
        renderView = null;

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);

        super.onDestroy();
    }

    /**
     * Undoes onResume: event subscriptions, group tracker, connectivity listener, reading session
     * timing and page sliders are all stopped.
     */
    @Override
    public final void onPause() {
        pageSubscriptions.d();
        if (libraryGroupHelper != null) {
            libraryGroupHelper.stop();
            libraryGroupHelper = null;
        }
        ConnectivityMonitor.removeListener(networkCallback);
        readingSession.pause();
        if (pageSlider != null) {
            pageSlider.pause();
        }
        if (pageSliderCompact != null) {
            pageSliderCompact.pause();
        }
        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        androidx.fragment.app.Fragment fragment = getTopFragment();
        if (fragment != null) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Clears event subscriptions first so repeated resumes never stack them, and finishes on a
     * missing issue. An issue neither downloaded nor downloading is loaded again. Then the
     * connectivity listener, reading session, reading action and download streams, group tracker
     * and page sliders are restarted.
     */
    @Override
    public final void onResume() {
        super.onResume();
        pageSubscriptions.d();
        if (issue == null) {
            showMissingFilesError();
            return;
        }

        if (!issue.isDownloaded() && !issue.isDownloading()) {
            ensureIssueLoaded(new DelayedViewAction(this, 0), issue);
        }

        ConnectivityMonitor.addListener(networkCallback);
        readingSession.resume();
        pageSubscriptions.b(EventBus.INSTANCE.observe(ReadingAction.class).j(an.a_2.a()).k(new ReadingActionConsumer(this, 1)));
        pageSubscriptions.b(DownloadEvents.stream().k(new IssueEventConsumer(this, 0)));
        updateDownloadProgress();

        if (issue != null) {
            libraryGroupHelper = new LibraryGroupTracker(this);
            libraryGroupHelper.start(myLibraryGroupListener.getMyLibraryGroupItem(), myLibraryGroupListener);

            // Opening a new, unarchived issue marks it read and resets NewIssueCounter.count to 0.
            if (!issue.isArchived() && issue.isNew()) {
                issue.markAsRead();
                NewIssueCounter.count = 0;
            }
        }

        if (pageSlider != null) {
            pageSlider.resume();
        }
        if (pageSliderCompact != null) {
            pageSliderCompact.resume();
        }

        // Open media on the current page hides the toolbars in full screen.
        if (hasOpenMediaForPage()) {
            focusRenderView();
        }

        if (AppContainer.getInstance().getAppConfiguration().interactive.webPagesEnabled) {
            updateWebViewerLayout();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Only the issue id is saved; onCreate uses it when the intent carries no extras.
        outState.putString("current_issue_id", issue.getIssueId());
    }

    @Override
    public final void onStart() {
        // A new reading session is created here on every start and closed in onStop;
        // saveReadingMap, onResume and onPause rely on it.
        super.onStart();
        readingSession = new ReadingSession(new ReadingCategory("Pages", 0), AppContainer.getInstance().getAnalyticsService());
        initialOrientation = ((WindowManager) getSystemService(WINDOW_SERVICE)).
                getDefaultDisplay().getOrientation();
        orientationListener = new NewspaperOrientationListener(this, this);
        orientationListener.enable();
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (readingSession != null) {
            readingSession.close();
        }
        if (orientationListener != null) {
            orientationListener.disable();
            orientationListener = null;
        }
        // Drops every pending post on handler, including the delayed page change action.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Recomputes toolbar, panel and drawer state from the flow, navigation visibility and document
     * state. isDrawerEnabled is true when no flow is active. The top bar shows only with no flow
     * and navigation visible; toolbar buttons are forced visible with no flow outside full screen
     * or when h_2.n1() is false. The side panel auto-opens on page 1 of a double spread once a
     * layout was picked.
     */
    public final void updateToolbarState() {
        RouterFragment router = routerFragment;
        boolean isDrawerEnabled = router == null || !router.hasActiveFlow();

        ImageView favButton = favouriteButton;
        if (favButton != null && newspaper != null) {
            favButton.setImageResource(newspaper.isFavorite
                    ? R.drawable.ic_favorite_white
                    : R.drawable.ic_favorite_empty_white);
        }

        boolean hasPages = issue != null && issue.document != null && issue.document.hasArticles();

        updatePanelActions(navigationInDrawerPanel, isDrawerEnabled, hasPages);
        updatePanelActions(navigationPanel, isDrawerEnabled, hasPages);
        updateToolbarButtons();

        pageViewToolbar.setBottomVisibility(isDrawerEnabled);

        boolean showTopPanel = !(routerFragment != null && routerFragment.hasActiveFlow());
        showTopPanel = showTopPanel && isNavigationVisible();

        pageViewToolbar.setTopVisibility(showTopPanel);

        if (!isNavigationVisible()) {
            // Hidden navigation also closes an open panel or drawer.
            closeNavigationPanel();
        }

        if (isDrawerEnabled && (!userSettings.fullScreen || !h_2.n1())) {
            pageViewToolbar.setButtonsVisible(true);
        }

        updateDrawerLock();

        if (isNavigationVisible()
                && pageDisplayed
                && !isSinglePage()
                && navigationPanel != null && currentPage == 1) {

            navigationPanel.open(true, 0);
        }

        ((ViewGroup.MarginLayoutParams) downloadProgressBar.getLayoutParams()).bottomMargin =
                (int) ((h_2.n1() && pageSlider.controller.isOpened ? 34 : -6) * h_2.n0);
    }

    /**
     * Hides every panel action, then turns on the ones that apply: page and text views when the
     * document has articles, radio when supported, favourites when the newspaper is loaded,
     * favourites are enabled and no services are active, font size only while navigation is
     * inactive, and More always. A null panel is skipped.
     */
    public final void updatePanelActions(NewspaperViewNavigationPanel navigationPanel, boolean navigationActive, boolean issueHasPages) {
        if (navigationPanel == null) return;

        for (View button : navigationPanel.actionViews) {
            button.setVisibility(View.GONE);
        }

        navigationPanel.setActionVisibility(ReadingAction.ReadingActionType.PageView, issueHasPages);
        navigationPanel.setActionVisibility(ReadingAction.ReadingActionType.TextView, issueHasPages);
        navigationPanel.setActionVisibility(ReadingAction.ReadingActionType.Radio, issue.isRadioSupported());
        navigationPanel.setActionVisibility(ReadingAction.ReadingActionType.Favorites,
                newspaper != null && appConfiguration.features.favouritesEnabled
                        && ((ArrayList) AppContainer.getInstance().getServiceManager().getActiveServices()).isEmpty());
        navigationPanel.setIsFavorite(newspaper != null && newspaper.isFavorite);

        if (!navigationActive) {
            navigationPanel.setActionVisibility(ReadingAction.ReadingActionType.FontIncrease, true);
            navigationPanel.setActionVisibility(ReadingAction.ReadingActionType.FontDecrease, true);
        }

        navigationPanel.setActionVisibility(ReadingAction.ReadingActionType.More, true);

        navigationPanel.setNavigationActive(navigationActive);
    }

    /**
     * Places the web overlay over the first or last page of the issue and loads its content. While
     * the document is missing, or the view has no content width yet, it retries 250 ms later and
     * does nothing else.
     */
    public final void updateWebViewerLayout() {

        BaseRenderView renderView = getCurrentRenderView();
        int pages = 0;
        if (issue.document == null) {
            h_2.S0().postDelayed(new WebViewerLayoutRetry(this, 0), 250L);
            return;
        } else {
            pages = issue.document.getPages(false).size();
        }
        BaseRenderView.RenderState renderState = renderView.getRenderViewState();
        WebViewerLayout webLayout = (WebViewerLayout) ((NewspaperRenderView) renderView.getParent()).findViewById(R.id.webview);

        if (webLayout == null) return;

        webLayout.setPivotX(0);
        webLayout.setPivotY(0);
        int width = 0;
        PageType newPageType = PageType.NONE;

        if (renderView instanceof DoublePageNewspaperView) {

            // Half the content width is the width of one page of the spread; the zero-width retry
            // in this branch posts PageContentCallback(this, 0).
            int renderViewWidth = renderView.getDisplayBox().getContentWidth() / 2;

            if (renderViewWidth == 0) {
                h_2.S0().postDelayed(new PageContentCallback(this, 0), 250L);
                return;
            }

            width = renderView.getDisplayBox().getScaledWidth(1.0F) / 2;

            // Page 1 or below gets the overlay on the left page with the render state's scale and
            // offset (PAGE_0); the last two pages get it shifted by one page width (PAGE_N1). Page
            // 2 follows the previous sibling and page count minus 2 the next sibling, and any
            // other page hides the overlay. Example with 20 pages: page 19 or 20 gives PAGE_N1,
            // page 18 follows the next sibling, page 10 hides it; with 3 pages, page 2 already
            // matches the last-pages branch.
            if (currentPage <= 1) {
                webLayout.setScaleX(renderState.scale);
                webLayout.setScaleY(renderState.scale);
                webLayout.setTranslationX(renderView.getX());
                webLayout.setTranslationY(renderView.getPaddingTop() + renderState.offsetY);
                newPageType = PageType.PAGE_0;
            } else if (currentPage >= pages - 1) {
                webLayout.setScaleX(renderState.scale);
                webLayout.setScaleY(renderState.scale);
                webLayout.setTranslationX(renderView.getX() + renderViewWidth);
                webLayout.setTranslationY(renderView.getPaddingTop() + renderState.offsetY);
                newPageType = PageType.PAGE_N1;
            } else if (currentPage == 2) {
                webLayout.setTranslationX(renderView.getSiblingPrevX());
                newPageType = PageType.PAGE_0;
            } else if (currentPage == pages - 2) {
                float nextLeftBorder = renderView.getSiblingNextX();
                float rightPageWidth = renderView.getSiblingNextWidth() / 2.0F;
                webLayout.setTranslationX(nextLeftBorder + rightPageWidth);
                newPageType = PageType.PAGE_N1;
            } else {
                webLayout.setVisibility(View.GONE);
                return;
            }
        } else if (renderView instanceof SinglePageNewspaperView) {
            if (renderView.getDisplayBox().getContentWidth() == 0) {
                h_2.S0().postDelayed(new WebViewerLayoutRetry(this, 0), 250L);
                return;
            }

            width = renderView.getDisplayBox().getScaledWidth(1.0F) / 2;

            Page page = renderView.getCurrentPage();
            // In single-page mode a PageItem page gets the overlay at the left edge with the
            // render state's scale and offset.
            if (page instanceof PageItem) {
                webLayout.setScaleX(renderState.scale);
                webLayout.setScaleY(renderState.scale);
                webLayout.setTranslationX(renderView.getX());
                webLayout.setTranslationY(renderView.getPaddingTop() + renderState.offsetY);
                newPageType = PageType.PAGE_0;
            } else if (currentPage > 1 || currentPage < pages - 1) {
                webLayout.setVisibility(View.GONE);
                return;
            }
        }

        // Content is reloaded only when the overlay was hidden or the page type changed; its width
        // is half the scaled display width.
        if (webLayout.getVisibility() == View.GONE || currentPageType != newPageType) {
            webLayout.setVisibility(View.VISIBLE);
            currentPageType = newPageType;
            ViewGroup.LayoutParams lp = webLayout.getLayoutParams();
            lp.width = width;
            webLayout.loadPageContent(newPageType);
        }
    }

    /**
     * Loads article data for the pages in the visible display slots, once per issue. Offline,
     * meaning no network or the service is unreachable, it loads from local data only if offline
     * articles are enabled and otherwise skips. The load runs on vn.a_2.c, completion goes to
     * ArticleDataLoadedAction, and errors are ignored.
     */
    public final void loadDisplayedArticleData() {
        boolean loadLocalData = !NetworkUtils.isOnline() || reachability.isUnreachable();

        if (loadLocalData && !appConfiguration.reader.offlineArticlesEnabled) {
            return; // Skip local loading if it's not allowed in settings
        }

        if (appConfiguration.features.articleDataPreloadEnabled && !issue.articleDataLoaded) {

            List<Page> pages = new ArrayList<Page>();
            DisplaySlot[] displaySlots = renderView.getDisplayBox().getSlots();
            for (DisplaySlot slot : displaySlots) {
                if (slot.page != null) {
                    pages.add(slot.page);
                }
            }
            List<zm.b_2> loadBatch = new ArrayList<>();
            loadBatch.add(zm.b_2.n(new ArticleDataLoader(issue, loadLocalData, pages)));

            articleDataSubscriptions.b(zm.b_2.i(loadBatch)
                    .x(vn.a_2.c)
                    .v(new ArticleDataLoadedAction(this, 0),
                            IgnoreErrorConsumer.INSTANCE));
        }
    }

    /**
     * Copies the title to the page toolbar and both navigation panels; title must not be null,
     * since each copy calls toString.
     */
    @Override
    public final void setTitle(CharSequence title) {
        super.setTitle(title);
        if (pageViewToolbar != null) pageViewToolbar.setTitle(title.toString());
        if (navigationInDrawerPanel != null) navigationInDrawerPanel.setTitle(title.toString());
        if (navigationPanel != null) navigationPanel.setTitle(title.toString());
    }

    /**
     * Shows the issue's download progress; the bar disappears at 100 or above.
     */
    public final void updateDownloadProgress() {
        if (issue != null) {
            int downloadProgress = issue.getDownloadProgress();
            downloadProgressBar.setProgress(downloadProgress);
            downloadProgressBar.setVisibility(downloadProgress >= 100 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The drawer can be swiped open only when navigation is visible, and never on page 1 of an
     * unzoomed double spread with h_2.n1(); otherwise it is locked closed and the drawer's parents
     * are asked not to intercept touches.
     */
    public final void updateDrawerLock() {
        boolean enableSwipe = isNavigationVisible();

        BaseRenderView renderView = getCurrentRenderView();
        if (currentPage == 1 && h_2.n1() && renderView != null && !renderView.isSinglePageMode() && !renderView.isZoomed()) {
            enableSwipe = false;
        }

        drawerLayout.requestDisallowInterceptTouchEvent(!enableSwipe);
        drawerLayout.setDrawerLockMode(enableSwipe
                ? DrawerLayout.LOCK_MODE_UNLOCKED
                : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /**
     * Updates toolbar buttons from the highlight controller's buttons, configuration and document.
     * Page and text view buttons need a document with articles, radio also needs radio support,
     * and player and bookmark need their highlight buttons plus article actions enabled. Nothing
     * happens before the highlight controller exists.
     */
    public final void updateToolbarButtons() {
        if (highlightController == null)
            return;

        boolean issueHasPages = issue != null && issue.document != null && issue.document.hasArticles();

        boolean showPlayer = highlightController.getButtons().listenEnabled && appConfiguration.features.articleActionsEnabled;
        boolean showBookmarks = highlightController.getButtons().bookmarkEnabled && appConfiguration.features.articleActionsEnabled;
        PageViewToolbar pageToolbar = this.pageViewToolbar;
        boolean radioSupported = issue != null && issue.isRadioSupported();

        // The page is marked when a bookmark with items covers it
        HashSet<Integer> pages = new HashSet<>();
        pages.add(currentPage);
        boolean markPage = false;
        PageBuilder document = issue.document;
        if (document != null) {
            List<Bookmark> bookmarks = document.getBookmarks();
            if (bookmarks != null) {
                for (Bookmark bookmark : bookmarks) {
                    if (bookmark.containsAnyPage(pages)) {
                        Set<BookmarkItem> items = bookmark.items;
                        if (items != null && items.size() > 0) {
                            markPage = true;
                            break;
                        }
                    }
                }
            }
        }

        int bookmarkColor = R.color.white;
        if (pageToolbar.radioButton != null) {
            boolean radioEnabled = issueHasPages && radioSupported;
            pageToolbar.radioButton.setEnabled(radioEnabled);
            pageToolbar.radioButton.setVisibility(radioEnabled ? View.VISIBLE : View.GONE);
            Service service = AppContainer.getInstance().getServiceManager().getCurrentService();
            Drawable drawable = pageToolbar.radioButton.getDrawable();
            android.content.Context context = pageToolbar.getContext();
            // The radio icon is white when the current service exists and is not restricted, and
            // grey otherwise.
            if (service != null && !service.restricted) {
                androidx.core.graphics.drawable.DrawableCompat.setTint(drawable, androidx.core.content.ContextCompat.getColor(context, R.color.white));
            } else {
                androidx.core.graphics.drawable.DrawableCompat.setTint(drawable, androidx.core.content.ContextCompat.getColor(context, R.color.grey_15));
            }
        }

        ImageView pageViewButton = pageToolbar.pageViewButton;
        if (pageViewButton != null && pageToolbar.textViewButton != null) {
            if (issueHasPages) {
                pageViewButton.setVisibility(View.VISIBLE);
                pageToolbar.textViewButton.setVisibility(View.VISIBLE);
            } else {
                pageViewButton.setVisibility(View.GONE);
                pageToolbar.textViewButton.setVisibility(View.GONE);
            }
        }

        ImageView playerButton = pageToolbar.playerButton;
        if (playerButton != null) {
            playerButton.setVisibility(showPlayer ? View.VISIBLE : View.GONE);
        }

        ImageView bookmarkButton = pageToolbar.bookmarkButton;
        if (bookmarkButton != null) {
            bookmarkButton.setVisibility(showBookmarks ? View.VISIBLE : View.GONE);
            // A bookmarked page shows a filled green bookmark, any other page an outlined white
            // one; the icon is changed only when the button is visible.
            int bookmarkIcon = markPage ? R.drawable.ic_bookmark_filled : R.drawable.ic_bookmark;
            if (markPage) {
                bookmarkColor = R.color.pressreader_main_green;
            }
            if (showBookmarks) {
                pageToolbar.bookmarkButton.setImageResource(bookmarkIcon);
                pageToolbar.bookmarkButton.setColorFilter(androidx.core.content.ContextCompat.getColor(pageToolbar.getContext(), bookmarkColor));
            }
        }
    }

    public final androidx.fragment.app.Fragment getTopFragment() {
        // Requires routerFragment, which onCreate sets from the layout.
        return routerFragment.getTopFragment();
    }

    public final boolean isSinglePage() {
        // False when no render view is set, so page normalisation then treats the view as double
        // page.
        return renderView != null && renderView.isSinglePageMode();
    }

    @Override
    public final RouterFragment getRouterFragment() {
        // The same router serves as both the main and the dialog router.
        return routerFragment;
    }

    @Override
    public final RouterFragment getDialogRouterFragment() {
        return routerFragment;
    }

    @Override
    public final void onRouterActivityResult(int requestCode, int resultCode, Intent data) {
        // Router results take the same path as activity results.
        onActivityResult(requestCode, resultCode, data);
    }

    public final void scrollToArticle(final Article article, final boolean toArticleBegin) {
        // Scrolling waits 100 ms so a page change made just before can settle first.
        h_2.S0().postDelayed(new ScrollToArticleAction(this, toArticleBegin, article), 100L);
    }

    @Override
    public final boolean isRootScreen() {
        return false;
    }

    /**
     * Receives render view events: position changes resync the side panel, media changes refresh
     * media views, and a selected article cancels toolbar hides, shows the system bars and
     * highlights the article.
     */
    public final class RenderViewListener implements BaseRenderView.Listener {

        @Override
        public final void onPositionChanged() {
            updateNavigationPanel();
        }

        @Override
        public final void onMediaViewsChanged() {
            refreshMediaViews();
        }

        @Override
        public final void onArticleSelected(Article article) {
            h_2.S0().removeCallbacks(toolbarRunnable);
            h_2.S0().removeCallbacks(hideToolbarRunnable);
            setSystemToolbarVisible(true);
            showArticleHighlight(article);
        }

        /**
         * Handles a page change reported by the render view; null pages are ignored. It updates
         * currentPage, marks the page displayed, saves the reading map, detaches media from other
         * pages, updates the page mode toggle, tracks page views and loads article data for the
         * visible pages.
         */
        @Override
        public final void onPageChanged(Page page) {
            if (page == null) return;

            boolean changePage = currentPage != page.number;
            currentPage = page.number;

            page.onDisplayed();
            saveReadingMap();
            refreshMediaViews();

            pageViewToolbar.updatePageMode(!isSinglePage());

            analytics.trackPageView(page.number, issue.getIssueInfo());

            BaseRenderView view = renderView;
            // A double spread showing both halves also tracks the right-hand page: page 4 tracks 4
            // and 5.
            if (view instanceof DoublePageNewspaperView && !view.getDisplayBox().hasLeftOnly()
                    && !renderView.getDisplayBox().hasRightOnly()) {
                analytics.trackPageView(page.number + 1, issue.getIssueInfo());
            }

            loadDisplayedArticleData();

            // With a PDF controller, a page without PDF content keeps the toolbar visible; a new
            // page with h_2.n1() false hides the toolbars at once; otherwise they hide 3000 ms
            // later.
            if (pdfController != null) {
                if (pdfController.getPage(currentPage, false) == null) {
                    // allow user see toolbar on restricted page
                    updateNavigationPanelVisibility(true);
                    h_2.S0().removeCallbacks(hideToolbarRunnable);
                } else if (changePage && !h_2.n1()) {
                    focusRenderView();
                } else {
                    // auto hide toolbars
                    h_2.S0().postDelayed(hideToolbarRunnable, 3000L);
                }
            }

            if (changePage) {
                if (navigationPanel != null) {
                    navigationPanel.collapse();
                }
                updateToolbarButtons();

                libraryTracker.trackPageChanged(issue);

                // Earlier pending posts are dropped so only the latest page change's delayed
                // action runs, after the configured pageChangeDelay.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new androidx.appcompat.widget.u0_2(this, 4), appConfiguration.reader.pageChangeDelay);
            }

            // The soft keyboard is hidden on every page change report.
            inputMethodManager.hideSoftInputFromWindow(windowContent.getWindowToken(), 0);
        }

        /**
         * Opens the highlight menu at the long-press point, with or without an article as
         * configuration allows. The menu's actions are pointed at the article and page, the
         * article is marked in the view and the reading session paused. A 1x1 view at the touch
         * point in windowContainer serves as the menu anchor.
         */
        @Override
        public final void onArticleLongClick(Article article, PointF point, int page) {

            boolean canShowHighlight = article != null || appConfiguration.reader.highlightWithoutArticle;

            if (canShowHighlight && !isFinishing() && highlightController != null) {

                if (!isFinishing()) {
                    HighlightController controller = highlightController;
                    if (controller != null) {
                        controller.setListener(new HighlightActionListener(NewspaperView.this, article, page));
                    }
                }

                renderView.setHighlightCurrentArticle(true, article);
                readingSession.pause();

                boolean dynamicSaveToScrapbook = AppContainer.getInstance().remoteConfig.saveToScrapbook.getValue().booleanValue();

                if (highlightController.getButtons().saveToScrapbookEnabled != dynamicSaveToScrapbook) {
                    HighlightButtons buttons = highlightController.getButtons();
                    // The remote setting can only turn scrapbook saving off: local true and remote
                    // false gives false, while local false stays false; the buttons refresh
                    // whenever the two differ.
                    buttons.saveToScrapbookEnabled = dynamicSaveToScrapbook & buttons.saveToScrapbookEnabled;
                    highlightController.refreshButtons();
                }

                highlightAnchor = new View(NewspaperView.this);
                highlightAnchor.setX(point.x);
                highlightAnchor.setY(point.y);
                highlightAnchor.setLayoutParams(new FrameLayout.LayoutParams(1, 1));

                windowContainer.addView(highlightAnchor);
                highlightController.setAnchor(highlightAnchor);
                highlightController.showAt(article, null, (int) point.x, (int) point.y, page);
            }
        }

        @Override
        public final void onSingleTap() {

            // A tap while the action bar is showing hides it in full screen; otherwise highlights
            // are reset when highlight display is off and the toolbars are shown.
            if (getSupportActionBar().isShowing()) {
                focusRenderView();
                return;
            }

            if (!userSettings.showHighlights) {
                BaseRenderView view = renderView;
                if (view != null) {
                    view.getDisplayBox().resetHighlights();
                }
            }
            updateNavigationPanelVisibility(true);
        }

        /**
         * Handles a tap on a link area. LinkAction types, matched ignoring case, dial a phone
         * number, compose an email, open a URL or go to a page. ArticleLink and Slot go to a page,
         * Article opens the article and ItemBase plays media. Any failure is logged and reported
         * with the issue and the item.
         */
        @Override
        public final void onLinkClicked(Object item) {
            try {

                if (item instanceof LinkAction) {
                    LinkAction link = (LinkAction) item;
                    if (link.type.equalsIgnoreCase("Phone")) {
                        try {
                            Intent phoneIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", link.getValue(), null));
                            startActivity(phoneIntent);
                        } catch (Exception ex) {
                            dt.a_2.a(ex);
                        }
                    } else if (link.type.equalsIgnoreCase("Email")) {
                        try {
                            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", link.getValue(), null));
                            startActivity(emailIntent);
                        } catch (Exception ex) {
                            dt.a_2.a(ex);
                        }
                    } else if (link.type.equalsIgnoreCase("Url")) {
                        String url = link.getValue();
                        urlHandler.openUrl(NewspaperView.this, url);
                    } else if (link.type.equalsIgnoreCase("Page")) {
                        try {
                            // In double-page mode the page number moves to the even page of its
                            // spread: "9" becomes 8, while a single-page view goes to 9; a
                            // non-number is logged and ignored.
                            int navPage = Integer.parseInt(link.getValue());
                            if (navPage > 1 && !isSinglePage()) {
                                navPage = navPage - navPage % 2;
                            }
                            if (navPage != currentPage) {
                                currentPage = navPage;
                                issue.setCurrentPage(navPage);
                                renderView.setCurrentPage(getCurrentArticle());
                            }
                        } catch (Exception ex) {
                            dt.a_2.a(ex);
                        }
                    }
                } else if (item instanceof ArticleLink) {

                    try {

                        Article article = ((ArticleLink) item).resolveArticle();
                        // Goes to the article's end page, normalised the same way; the article is
                        // shown only when the page actually changes.
                        int navPage = article.endPage.number;
                        if (navPage > 1 && !isSinglePage()) {
                            navPage = navPage - navPage % 2;
                        }
                        if (navPage != currentPage) {
                            currentPage = navPage;
                            issue.setCurrentPage(navPage);
                            renderView.setCurrentPage(getCurrentArticle());
                            renderView.showArticle(article);
                        }
                    } catch (Exception ex) {
                        dt.a_2.a(ex);
                    }
                } else if (item instanceof Slot) {

                    Slot slot = (Slot) item;
                    try {

                        // The slot's index is treated as a page number and normalised the same
                        // way.
                        int navPage = slot.index;
                        if (navPage > 1 && !isSinglePage()) {
                            navPage = navPage - navPage % 2;
                        }
                        if (navPage != currentPage) {
                            currentPage = navPage;
                            issue.setCurrentPage(navPage);
                            renderView.setCurrentPage(getCurrentArticle());
                        }
                    } catch (Exception ex) {
                        dt.a_2.a(ex);
                    }
                } else if (item instanceof Article) {

                    openArticle((Article) item);
                } else if (item instanceof ItemBase) {

                    handleMediaLink((ItemBase) item);
                }
            } catch (Throwable ex) {
                dt.a_2.a(ex);
                errorLogger.report(new Throwable(ex.getMessage() + " newspaper=" + issue + "  Link=" + item));
            }

        }
    }

    /**
     * Reapplies the stored title and toolbar state on each update.
     */
    public class TitleUpdateListener extends UpdateCallback {
        @Override
        public final void onUpdate() {
            setTitle(pageTitle);
            updateToolbarState();
        }
    }

    /**
     * Clears popupMenu only when it refers to this popup, so a newer popup stays tracked; the
     * given popup is always dismissed.
     */
    public void dismissPopup(PopupMenu menu) {
        if (popupMenu == menu) popupMenu = null;
        menu.dismiss();
    }

    public void redraw() {
        // Redraws the visible render view, if any.
        View view = getCurrentRenderView();
        if (view != null) view.invalidate();
    }

    public void closePopup(PopupMenu menu) {
        // Same as dismissPopup.
        dismissPopup(menu);
    }

    /**
     * Unlike the other dismissMenu, this one leaves the navigation panel open.
     */
    public void dismissMenu(popup.ActionPopup popup) {
        popup.dismiss();
    }
}
