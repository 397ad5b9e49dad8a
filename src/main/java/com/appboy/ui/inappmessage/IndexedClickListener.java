/*
 * Dispatches clicks from many screens through one listener class. Each instance pairs an index
 * with a target object, and onClick casts the target to the type that index expects before acting
 * on it, so a wrong pairing fails with ClassCastException at click time rather than at
 * construction. Most branches call a method on the target, dismiss a dialog, or forward to a
 * callback field that may be unset, in which case the click is dropped. A few branches also use
 * the clicked view, as an anchor, a forwarded argument, or a page to cast.
 */
package com.appboy.ui.inappmessage;

import android.os.Bundle;
import android.os.Handler;
import android.text.Selection;
import android.text.Spannable;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import bb.BaseActivity;

import com.evsanor.chinapress.android.R;
import com.evsanor.pressreader.android.ArticleImageGalleryFragment;
import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.core.mirovik.ui.HotSpotFloatingButton;
import com.evsanor.pressreader.android.flow.base.FlowFragment;
import com.evsanor.pressreader.android.newspaperview.NewspaperViewNavigationPanel;
import com.evsanor.pressreader.android.oem.publications.view.ToolbarActionsView;
import com.evsanor.pressreader.android.pageslider.PageSliderPageView;
import com.evsanor.pressreader.android.pageslider.PageSliderView;
import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;
import com.evsanor.pressreader.android.reading.nativeflow.ArticleLanguageListener;
import com.evsanor.pressreader.android.reading.nativeflow.TranslationBadgeView;
import com.evsanor.pressreader.android.reading.nativeflow.comments.CommentsThreadView;
import com.evsanor.pressreader.android.reading.nativeflow.dialog.CopyArticleView;
import com.evsanor.pressreader.android.reading.nativeflow.views.ArticleToolsBlock;

import app.collection.CollectionFragment;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import bn.CompositeDisposable;
import app.accounts.consent.AuthorizationFragment;
import app.accounts.consent.EmailConsentFragment;
import app.events.ChangeEvent;
import reading.ReadingAction;
import app.bus.EventBus;
import app.analytics.AnalyticsTracker;
import fh.PageSliderPresenter;
import app.observer.ReadingFragment;
import gf.BaseFragment;
import gg.ActionPresenter;
import gg.ListenerHolder;
import gg.ListenerHost;
import app.publications.FeaturedThumbnailAdapter;
import androidx.appcompat.view.ContextThemeWrapper;
import app.home.HomeBaseController;
import app.home.HomeFragment;
import jl.PopupMenu;
import translation.LanguageSelector;
import lj.ReadingPresenter;
import menu.MenuAdapter;
import menu.MenuItem2;
import app.hub.events.HubEvent;
import app.hub.events.HubEventConsumer;
import app.hub.events.HubViewModel;
import mo.Intrinsics;
import app.rx.ObservableBuilder;
import ne.LanguageDialog;
import annotations.LanguageSource;
import ui.handlers.IntCallback;
import nd.ActionHandler;
import app.navigation.ActivityFinder;
import publications.CatalogFragment;
import radio.RadioFragment;
import catalog.CatalogMode;
import app.ixnotor.IxnoTorFragment;
import publications.list.PublicationsViewModel;
import search.ArticleMenuFragment;
import articlemenu.ViewType;
import sj.TrackingHandler;
import te.BottomDialogFragment;
import app.catalog.CatalogCache;
import app.di4.AppContainer;
import vn.Schedulers;
import app.events.DelegateAction;
import yb.ProgressDialog2;
import yg.ToolbarModel;
import app.pages.MainFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/* One click listener shared by many screens; the index selects the handler. */
public class IndexedClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick and is fixed at construction. Values 0 to 28 are matched
     * explicitly, and every other value goes to the default branch.
     */
    public final int index;
    /**
     * The object the chosen branch acts on; its runtime type must match what that branch casts to.
     */
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Starts as null so that case 3 calls onDismissed only when the callback fragment really
        // implements EmailConsentCallback.
        EmailConsentFragment.EmailConsentCallback emailCallback = null;
        switch (this.index) {
            case 0:
                // Passes both the wrapper target and the clicked view on to the wrapper's static
                // helper.
                DefaultInAppMessageViewWrapper.a((DefaultInAppMessageViewWrapper) this.target, view);
                return;
            case 1: {
                ArticleImageGalleryFragment galleryFragment = (ArticleImageGalleryFragment) this.target;
                Intrinsics.f(galleryFragment, "this$0");
                galleryFragment.showPage(1);
                return;
            }
            case 2: {
                AuthorizationFragment authorizationFragment = (AuthorizationFragment) this.target;
                Intrinsics.f(authorizationFragment, "this$0");
                authorizationFragment.navigateTo(2, false);
                return;
            }
            case 3: {
                EmailConsentFragment consentFragment = (EmailConsentFragment) this.target;
                Intrinsics.f(consentFragment, "this$0");
                // Dismisses first and then notifies. A callback fragment of another type, or a
                // null one, fails the instanceof test and gets no notification.
                consentFragment.dismiss();
                Fragment callbackFragment = consentFragment.getCallbackFragment();
                if (callbackFragment instanceof EmailConsentFragment.EmailConsentCallback) {
                    emailCallback = (EmailConsentFragment.EmailConsentCallback) callbackFragment;
                }
                if (emailCallback != null) {
                    emailCallback.onDismissed();
                }
                return;
            }
            case 4: {
                ReadingFragment readingFragment = (ReadingFragment) this.target;
                Intrinsics.f(readingFragment, "this$0");
                // Nothing happens without a dialog router. A non-empty external link wins over the
                // dialog flag: with a link of length 1 or more the link opens even when showDialog
                // is true, and the dialog opens only for an empty link with showDialog set.
                RouterFragment dialogRouter = readingFragment.getDialogRouter();
                if (dialogRouter != null) {
                    if (readingFragment.getViewModel().config.externalLink.length() > 0) {
                        readingFragment.getPageController().openLink(readingFragment.getActivity(), readingFragment.getViewModel().config.externalLink);
                    } else if (readingFragment.getViewModel().config.showDialog) {
                        readingFragment.getPageController().openDialog(dialogRouter, new Bundle());
                    }
                }
                return;
            }
            case 5: {
                // Cases 5 and 8 only dismiss; the casts require a ProgressDialog2 here and a
                // BottomDialogFragment there, so any other DialogFragment target throws.
                DialogFragment progressDialog = (ProgressDialog2) this.target;
                Intrinsics.f(progressDialog, "this$0");
                progressDialog.dismiss();
                return;
            }
            case 6: {
                app.base.ReaderFragment ixnoTorFragment = (IxnoTorFragment) this.target;
                Intrinsics.f(ixnoTorFragment, "this$0");
                // Back handling is delegated to the router when the fragment has one, and a null
                // router makes the click do nothing.
                RouterFragment routerFragment = ixnoTorFragment.getRouterFragment();
                if (routerFragment != null) {
                    routerFragment.handleBack();
                }
                return;
            }
            case 7: {
                View floatingButton = (HotSpotFloatingButton) this.target;
                Objects.requireNonNull(floatingButton);
                dt.a_2.a_3 logger = dt.a_2.a;
                logger.o("HotSpotFloatingButton");
                logger.a("show popup");
                // The button's context is resolved to an activity and cast to BaseActivity, which
                // throws if it is another type. The popup is shown only when that activity also
                // implements ActionHandler.
                BaseActivity activity = (BaseActivity) ActivityFinder.find(floatingButton.getContext());
                if (activity instanceof ActionHandler) {
                    ((ActionHandler) activity).showPopup();
                }
                return;
            }
            case 8: {
                DialogFragment bottomDialog = (BottomDialogFragment) this.target;
                Intrinsics.f(bottomDialog, "this$0");
                bottomDialog.dismiss();
                return;
            }
            case 9: {
                app.base.ReaderFragment mainFragment = (MainFragment) this.target;
                Intrinsics.f(mainFragment, "this$0");
                // Opens home through the app-wide navigation controller, using the main fragment's
                // router as the destination container.
                AppContainer.getInstance().getNavigationController().openHome(mainFragment.getMainRouter());
                return;
            }
            case 10: {
                FlowFragment flowFragment = (FlowFragment) this.target;
                Intrinsics.f(flowFragment, "this$0");
                // With the Kotlin $default convention, mask 2 sets bit 1, so the second parameter
                // takes its default and the null passed in its place is not used.
                FlowFragment.performAction$default(flowFragment, ReadingAction.ReadingActionType.Radio, null, 2, null);
                return;
            }
            case 11: {
                FeaturedThumbnailAdapter thumbnailAdapter = (FeaturedThumbnailAdapter) this.target;
                Intrinsics.f(thumbnailAdapter, "this$0");
                // The adapter's listener is optional, so with none set the click is dropped.
                // Otherwise the clicked view itself is forwarded unchanged.
                FeaturedThumbnailAdapter.OnItemClickListener clickListener = thumbnailAdapter.clickListener;
                if (clickListener != null) {
                    Intrinsics.e(view, "it");
                    clickListener.onClick(view);
                }
                return;
            }
            case 12: {
                NewspaperViewNavigationPanel navigationPanel = (NewspaperViewNavigationPanel) this.target;
                Objects.requireNonNull(navigationPanel);
                // Sends a FontIncrease reading action through the panel; only the target is used,
                // not the clicked view.
                navigationPanel.performAction(ReadingAction.ReadingActionType.FontIncrease);
                return;
            }
            case 13: {
                CollectionFragment collectionFragment = (CollectionFragment) this.target;
                Intrinsics.f(collectionFragment, "this$0");
                Intrinsics.e(view, "it");
                // The clicked view is handed to showCollectionPicker rather than ignored.
                collectionFragment.showCollectionPicker(view);
                return;
            }
            case 14: {
                // The target is cast to ListenerHolder but read through its ListenerHost type. A
                // missing listener drops the click.
                ListenerHost listenerHost = (ListenerHolder) this.target;
                Intrinsics.f(listenerHost, "this$0");
                ListenerHost.Listener listener = listenerHost.listener;
                if (listener != null) {
                    listener.onAction();
                }
                return;
            }
            case 15: {
                ActionPresenter actionPresenter = (ActionPresenter) this.target;
                Intrinsics.f(actionPresenter, "this$0");
                // The presenter's callback is optional, and a null callback makes the click a
                // no-op.
                ActionPresenter.Callback callback = actionPresenter.callback;
                if (callback != null) {
                    callback.onAction();
                }
                return;
            }
            case 16: {
                HomeBaseController homeBaseController = (HomeBaseController) this.target;
                Intrinsics.f(homeBaseController, "this$0");
                // Refreshes the home controller, passing false to update.
                homeBaseController.update(false);
                return;
            }
            case 17: {
                HomeBaseController homeController = (HomeFragment) this.target;
                Intrinsics.f(homeController, "this$0");
                HubViewModel hubViewModel = homeController.getHubViewModel();
                // Posts HubEvent.Open and marks the panel Opened before touching subscriptions.
                // disposables.d() runs before disposables.b(...), so each click follows that call
                // with exactly one new ChangeEvent subscription ending in a HubEventConsumer for
                // this view model.
                hubViewModel.events.l(new HubEvent.Open());
                hubViewModel.panelState = HubViewModel.PanelState.Opened;
                hubViewModel.disposables.d();
                // The ChangeEvent stream from EventBus is given a one-second time argument, a
                // Schedulers.c scheduler and the Android main-thread scheduler before the consumer
                // is attached.
                hubViewModel.disposables.b(EventBus.INSTANCE.observe(ChangeEvent.class).g(1L, TimeUnit.SECONDS).p(Schedulers.c).j(AndroidSchedulers.mainThread()).k(new HubEventConsumer(hubViewModel, 1)));
                return;
            }
            case 18: {
                CatalogFragment catalogFragment = (CatalogFragment) this.target;
                Intrinsics.f(catalogFragment, "this$0");
                PublicationsViewModel publicationsViewModel = catalogFragment.viewModel;
                // The view model must be set before any click. If it is null, Intrinsics.n is
                // called with its name and the branch throws NullPointerException through throw
                // null.
                if (publicationsViewModel == null) {
                    Intrinsics.n("viewModel");
                    throw null;
                } else if (publicationsViewModel.screenLiveData.d() == CatalogMode.Publications) {
                    publicationsViewModel.resetState();
                    CatalogCache.refresh(AppContainer.getInstance().getLocalBooks().getItems(), true);
                    publicationsViewModel.loadSections();
                    return;
                } else {
                    return;
                }
            }
            case 19: {
                ToolbarModel toolbarModel = (ToolbarModel) this.target;
                Intrinsics.f(toolbarModel, "$model");
                // The toolbar model captured when the listener was built is marked active on every
                // click.
                toolbarModel.setActive(true);
                return;
            }
            case 20: {
                PageSliderPresenter pageSliderPresenter = (PageSliderPresenter) this.target;
                Objects.requireNonNull(pageSliderPresenter);
                // The clicked view is cast to PageSliderPageView, so this index fits only page
                // views of that type.
                pageSliderPresenter.onPageClick((PageSliderPageView) view);
                return;
            }
            case 21: {
                PageSliderView pageSliderView = (PageSliderView) this.target;
                // Closes the slider by setting opened to false.
                pageSliderView.setOpened(false);
                return;
            }
            case 22: {
                ArticleMenuFragment articleMenuFragment = (ArticleMenuFragment) this.target;
                Intrinsics.f(articleMenuFragment, "this$0");
                Intrinsics.e(view, "view");
                articleMenuFragment.showMenu(view);
                return;
            }
            case 23: {
                RadioFragment radioFragment = (RadioFragment) this.target;
                ArrayList tocItems = radioFragment.getViewModel().tocItems;
                // Without table-of-contents items no menu appears. The clickAction of each item is
                // overwritten with a DelegateAction bound to this popup and fragment, so repeated
                // clicks rebind the same items to the newest popup.
                if (tocItems != null) {
                    PopupMenu popupMenu = PopupMenu.create(view.getContext());
                    Iterator iterator = tocItems.iterator();
                    while (iterator.hasNext()) {
                        ((MenuItem2) iterator.next()).clickAction = new DelegateAction(popupMenu, radioFragment, 9);
                    }
                    MenuAdapter menuAdapter = new MenuAdapter(view.getContext(), tocItems);
                    menuAdapter.itemLayout = R.layout.menu_list_item_light_noicon;
                    menuAdapter.headerLayout = R.layout.menu_list_item_header_light;
                    // findViewById searches the clicked view and its descendants only, so the
                    // anchor is null unless that subtree holds radio_toolbar_toc.
                    popupMenu.anchor = view.findViewById(R.id.radio_toolbar_toc);
                    popupMenu.setAdapter(menuAdapter);
                    popupMenu.show();
                }
                return;
            }
            case 24: {
                ArticleDetailsView articleDetailsView = (ArticleDetailsView) this.target;
                TranslationBadgeView translationBadge = articleDetailsView.translationBadge;
                // The dialog appears only when translation is enabled. The original language is
                // offered with the display name from new Locale(code), so under an English default
                // locale the code fr shows as French.
                if (articleDetailsView.appConfig.options.translationEnabled) {
                    ContextThemeWrapper themedContext = new ContextThemeWrapper(articleDetailsView.getContext(), R.style.Theme_Pressreader);
                    LanguageDialog languageDialog = new LanguageDialog(themedContext);
                    LanguageSelector.LanguageOption languageOption = new LanguageSelector.LanguageOption(articleDetailsView.article.language, new Locale(articleDetailsView.article.language).getDisplayName(), null);
                    // The language choice is locked when the badge is in auto translation mode or
                    // the article is shown as a text view; either condition alone is enough.
                    boolean translationLocked = translationBadge.mode == TranslationBadgeView.Mode.AUTO_TRANSLATION
                            || articleDetailsView.displayMode == ViewType.TextView;
                    languageDialog.configure(languageOption, articleDetailsView.selectedTranslationOption, LanguageSource.ARTICLE_DETAILS, AnalyticsTracker.OfflineEvent.DOWNLOADED_ARTICLE, translationLocked,
                            new ArticleLanguageListener(articleDetailsView));
                    languageDialog.show(translationBadge);
                }
                return;
            }
            case 25: {
                CommentsThreadView commentsThreadView = (CommentsThreadView) this.target;
                // A false result from deferAction means the action was not deferred, so it runs
                // here at once; a true result means this branch does not run it.
                if (!commentsThreadView.deferAction(commentsThreadView.pendingAction)) {
                    commentsThreadView.pendingAction.run();
                }
                return;
            }
            case 26: {
                CopyArticleView copyArticleView = (CopyArticleView) this.target;
                // The cast requires the text view's content to be a Spannable. All text is
                // selected first so that the following long click acts on the full selection.
                Selection.selectAll((Spannable) copyArticleView.textView.getText());
                copyArticleView.textView.performLongClick();
                return;
            }
            case 27: {
                ReadingPresenter readingPresenter = (ReadingPresenter) this.target;
                // The new flag inverts item.selected, not the presenter's own flag: an item with
                // selected false gives true even if the presenter already held true.
                readingPresenter.selected = !readingPresenter.item.selected;
                CompositeDisposable disposables = readingPresenter.disposables;
                // The source, item id and new flag go to ObservableBuilder(4). The observer
                // wrapping IntCallback is added to disposables, and updateViews is called right
                // after subscribing.
                zm.b_2 completable = new ObservableBuilder(4).build(readingPresenter.source, readingPresenter.item.id, readingPresenter.selected).x(Schedulers.c).q(AndroidSchedulers.mainThread());
                IntCallback callback = new IntCallback(readingPresenter, 10);
                gn.f_2 observer = new gn.f_2(callback);
                completable.a(observer);
                disposables.b(observer);
                readingPresenter.updateViews();
                return;
            }
            case 28:
                ((ArticleToolsBlock.ToolsActions) this.target).onToolClick(view);
                return;
            default: {
                // The default branch expects a TrackingHandlerHolder and works on its outer
                // TrackingHandler. When settings.state is 1 nothing is sent; any other state sends
                // a message with what 100000, arg1 1 and arg2 0.
                TrackingHandler trackingHandler = ((TrackingHandler.TrackingHandlerHolder) this.target).this$0;
                if (trackingHandler.settings.state != 1) {
                    Handler handler = trackingHandler.handler;
                    handler.sendMessage(handler.obtainMessage(100000, 1, 0));
                }
                return;
            }
        }
    }

    /**
     * No check ties the index to the target's type, so a mismatched pair is accepted here and
     * fails only when clicked.
     */
    public IndexedClickListener(Object obj, int i) {
        this.index = i;
        this.target = obj;
    }
}
