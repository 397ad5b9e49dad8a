/*
 * Routes View clicks to one of twenty-nine handlers, picked by the integer fixed at construction.
 * Each handler casts the stored target to the type its case expects and calls into that object.
 * Cases 0 through 27 each name a screen, view or controller, and any other value falls to the
 * default branch, which treats the target as a LoginFragment. Nothing is kept between clicks
 * except the two final fields, so an instance runs the same handler on the same target every time.
 * The constructor checks nothing, so a non-null target of the wrong type fails with a
 * ClassCastException on the first click.
 */
package com.appboy.ui.inappmessage.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.u_2;

import bb.BaseActivity;
import base.DialogListeners;

import com.evsanor.chinapress.android.R;
import com.evsanor.pressreader.android.ArticleImageGalleryFragment;
import com.evsanor.pressreader.android.accounts.registration.view.BaseUserInfoView;
import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.flow.base.FlowFragment;
import com.evsanor.pressreader.android.localstore.LocalStoreToolBar;
import com.evsanor.pressreader.android.mylibrary.NewspaperInfo;
import com.evsanor.pressreader.android.oem.fragment.kym.KymWebViewerFragment;
import com.evsanor.pressreader.android.publications.view.FeaturedPublicationsHeaderView;
import com.evsanor.pressreader.android.publications.view.PublicationsFilterView;
import com.evsanor.pressreader.android.publications.view.PublicationsListToolbar;
import com.evsanor.pressreader.android.publications.view.SearchResultsArticlesView;
import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsHost;
import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;
import com.evsanor.pressreader.android.reading.nativeflow.comments.AddCommentView;
import com.evsanor.pressreader.android.reading.nativeflow.comments.RawCommentsThreadView;

import common.DialogClickListener;
import app.account.Resource;
import app.account.UpdateManager;

import app.di4.AppContainer;

import app.feed.GiftAllocator;

import app.home.HomeFragment;

import app.onboarding.ConsumerDispatcher;

import app.pages.PageListFragment;

import app.search.SearchViewModel2;

import app.sources.SourcesViewModel;

import catalog.services.ServiceListLoader;

import activities.DismissableActivity;

import listeners.NewspaperInfoListener;

import selection.SelectionController;
import selection.SelectionItem;

import profile.AvatarEditFragment;
import gg.ListenerHolder;

import auth.AuthDialogFragment;
import auth.AuthFlow;
import auth.AuthFlowPresenter;

import avatar.AvatarUploadPresenter;

import jl.PopupMenu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import screens.CommentSubmitView;
import screens.LoginFragment;

import menu.MenuAdapter;

import app.util.DisplayUtils;
import mo.Intrinsics;

import ui.LoginRouterDialog;
import ui.handlers.MainTaskRunnable;

import app.navigation.ActivityFinder;

import panels.ToggleablePanel;

import search.ArticleMenuFragment;

import account.AccountAuthFragment;

import sources.SourcesFragment;

import viewmodel.ViewModelHost;

import java.util.Objects;

/**
 * Click listener shared by many screens; {@code a} selects the handler and {@code b} is the object it acts on.
 */
public final class a_2 implements View.OnClickListener {
    /**
     * Handler selector: 0 to 27 pick a named case, and every other value, negative ones included,
     * reaches the default LoginFragment branch.
     */
    public final int a;
    /**
     * Stored as Object, so its type is only checked by the cast inside the case that onClick
     * selects.
     */
    public final Object b;

    /**
     * Argument order is target first, then type, the reverse of the field order; for example new
     * a_2(panel, 26) makes each click toggle that ToggleablePanel.
     */
    public a_2(Object target, int type) {
        this.a = type;
        this.b = target;
    }

    /**
     * Only cases 0, 13 and 16 read the clicked view; every other case ignores it.
     */
    @Override
    public final void onClick(View view) {
        switch (a) {
            case 0:
                AppboyInAppMessageFullView.b((AppboyInAppMessageFullView) b, view);
                return;
            case 1:
                var context0 = (ArticleImageGalleryFragment) b;
                Intrinsics.f(context0, "this$0");
                context0.finish();
                return;
            case 2:
                var context1 = (BaseUserInfoView) b;
                // The closeListener field is called without a null check, so the view needs one
                // set before it can be clicked.
                context1.closeListener.close();
                return;
            case 3:
                var context3 = (LoginRouterDialog) b;
                Objects.requireNonNull(context3);
                Bundle args = new Bundle();
                // The email-login skip flag is true only when android.support.v4.media.b_2.e()
                // returns non-null and the configured authentication enables email login; if
                // either check fails, the flag is false.
                args.putBoolean("is_skipping_to_email_login",
                        android.support.v4.media.b_2.e() != null
                                && AppContainer.getInstance().getConfiguration().getAuthentication().isEmailLoginEnabled());
                args.putBoolean("toLocalStore", true);
                // Sign-in opens on the dialog's own router, with the two flags above and -1 as the
                // last argument.
                AppContainer.getInstance().getNavigator().openSignIn(context3.getDialogRouter(), args, -1);
                return;
            case 4:
                var context6 = (UpdateManager) b;
                Intrinsics.f(context6, "this$0");
                context6.manager.completeUpdate();
                return;
            case 5:
                var context7 = (PageListFragment) b;
                Intrinsics.f(context7, "this$0");
                context7.onHeaderClick();
                return;
            case 6:
                var context8 = (FlowFragment) b;
                Intrinsics.f(context8, "this$0");
                // A new popup is built on each click, and the fragment's popupMenu field is
                // overwritten with it as the last step.
                PopupMenu popup = PopupMenu.create(context8.getContext());
                MenuAdapter adapter = new MenuAdapter(context8.getContext(), context8.getMenuItems());
                // Width is 240 scaled by screen density and truncated by the int cast: density 2.0
                // gives 480, 1.5 gives 360, and 1.33 gives 319.2, which becomes 319.
                popup.setWidth((int) (DisplayUtils.density * 240.0f));
                popup.gravity = 5;
                popup.setAdapter(adapter);
                popup.anchor = context8.getMenuAnchor();
                popup.show();
                context8.popupMenu = popup;
                return;
            case 7:
                var context5 = (LocalStoreToolBar) b;
                // Back is sent to the activity found from the toolbar's context, not to the
                // toolbar itself.
                ActivityFinder.find(context5.getContext()).onBackPressed();
                return;
            case 8:
                var context4 = (SourcesFragment) b;
                Intrinsics.f(context4, "this$0");
                SourcesViewModel vm = context4.getViewModel();
                ServiceListLoader r = vm.repository;
                // An error in either state resets both resources and services to Empty. For
                // example, a services error with resources already loaded clears both, so the next
                // load starts over.
                if (DisplayUtils.isError(r.resourcesState) || DisplayUtils.isError(r.servicesState)) {
                    ServiceListLoader loader = vm.repository;
                    Objects.requireNonNull(loader);
                    loader.resourcesState = new Resource.Empty<>();
                    loader.servicesState = new Resource.Empty<>();
                }
                // Newspapers are reset only from the Error state, and the subscriptions collection
                // is cleared along with them; any other newspapers state is left as is.
                if (vm.newspapers instanceof Resource.Error) {
                    vm.newspapers = new Resource.Empty<>();
                    vm.subscriptions.clear();
                }
                // loadSources runs on every click, whether or not anything above was reset.
                vm.loadSources();
                return;
            case 9:
                var context0x = (DismissableActivity) b;
                Intrinsics.f(context0x, "this$0");
                context0x.finish();
                return;
            case 10:
                var context11 = (AvatarEditFragment) b;
                Intrinsics.f(context11, "this$0");
                AvatarUploadPresenter pavatarUploadPresenter = context11.avatarUploadPresenter;
                // A null presenter does not fall through: Intrinsics.n is called with the field
                // name and then null is thrown, which raises a NullPointerException if n returns.
                if (pavatarUploadPresenter != null) {
                    pavatarUploadPresenter.selectAvatar();
                    return;
                } else {
                    Intrinsics.n("avatarUploadPresenter");
                    throw null;
                }
            case 11:
                var context30 = (ListenerHolder) b;
                Intrinsics.f(context30, "this$0");
                ListenerHolder.ListenerCallback listenerCallback = context30.callback;
                // Without a callback the click does nothing.
                if (listenerCallback != null) {
                    listenerCallback.onClick();
                }
                return;
            case 12:
                var context35 = (ViewModelHost) b;
                Intrinsics.f(context35, "$vm");
                context35.setState(2, false);
                return;
            case 13:
                KymWebViewerFragment.onCloseClick((KymWebViewerFragment) b, view);
                return;
            case 14:
                var context37 = (HomeFragment) b;
                Intrinsics.f(context37, "this$0");
                RouterFragment router = context37.getRouterFragment();
                // Without a router fragment the click is ignored.
                if (router != null) {
                    router.handleBack();
                    return;
                }
                return;
            case 15:
                var context2 = (AccountAuthFragment) b;
                Intrinsics.f(context2, "this$0");
                AuthFlowPresenter authFlowPresenter = context2.getPresenter();
                // A missing presenter raises a NullPointerException here, before the event
                // arguments are built.
                Objects.requireNonNull(authFlowPresenter);
                Bundle arguments = new Bundle();
                arguments.putBoolean("return_to_payment", true);
                // The return_to_payment flag travels in the event's arguments, with 2002 passed as
                // the event's third argument.
                authFlowPresenter.navigate(new AuthFlow.Event(AuthFlow.Step.AuthorizeAccount, arguments, 2002));
                return;
            case 16:
                var controller = (SelectionController) b;
                Objects.requireNonNull(controller);
                // Each selectable view must carry its SelectionItem as its tag. A tag of another
                // type throws ClassCastException, and a null tag is passed on to select unchanged.
                controller.select((SelectionItem) view.getTag());
                return;
            case 17:
                AuthDialogFragment authDialogFragment = (AuthDialogFragment) b;
                Intrinsics.f(authDialogFragment, "this$0");
                // The activity is read before dismiss and then passed to continueAuthorization.
                // That call runs only when the auth manager reports a signed-in user; otherwise
                // the click just dismisses the dialog.
                BaseActivity activity = authDialogFragment.getActivityAsBase();
                authDialogFragment.dismiss();
                if (authDialogFragment.getAuthManager().isSignedIn()) {
                    authDialogFragment.continueAuthorization(activity, true);
                    return;
                }
                return;
            case 18:
                var context1x = (ArticleMenuFragment) b;
                Intrinsics.f(context1x, "this$0");
                RouterFragment router0 = context1x.getRouterFragment();
                // Same pattern as the home screen: with no router the back click is dropped.
                if (router0 != null) {
                    router0.handleBack();
                    return;
                }
                return;
            case 19:
                var context12 = (FeaturedPublicationsHeaderView) b;
                Intrinsics.f(context12, "this$0");
                FeaturedPublicationsHeaderView.Listener listener = context12.listener;
                // The listener is optional, and a null one makes the header click a no-op.
                if (listener != null) {
                    listener.onClick();
                    return;
                }
                return;
            case 20:
                var context13 = (PublicationsFilterView) b;
                Intrinsics.f(context13, "this$0");
                PublicationsFilterView.Listener listener1 = context13.listener;
                // A null listener means filter clicks are ignored.
                if (listener1 != null) {
                    listener1.onFilterClick();
                    return;
                }
                return;
            case 21:
                PublicationsListToolbar view0 = (PublicationsListToolbar) b;
                Intrinsics.f(view0, "this$0");
                Function0<Unit> function0 = view0.onBackClick;
                // onBackClick is an optional Kotlin lambda; when it is null, back clicks do
                // nothing.
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            case 22:
                SearchResultsArticlesView view1 = (SearchResultsArticlesView) b;
                Intrinsics.f(view1, "this$0");
                SearchViewModel2 searchViewModel = view1.viewModelRef.get();
                // The view model comes from viewModelRef.get(), and retry is skipped when that
                // returns null.
                if (searchViewModel != null) {
                    searchViewModel.retry();
                    return;
                }
                return;
            case 23:
                ArticleDetailsView view2 = (ArticleDetailsView) b;
                ColorDrawable colorDrawable = ArticleDetailsView.scrimDrawable;
                view2.notifyClose();
                return;
            case 24:
                var view3 = (AddCommentView) b;
                // The whole dialog is gated on canAttachVideo; when it returns false the click
                // does nothing.
                if (view3.canAttachVideo()) {
                    Context context = view3.getContext();
                    // The dispatcher is bound to this comment view with selector 29 and reaches
                    // the dialog only through the OK listener below.
                    ConsumerDispatcher listener2 = new ConsumerDispatcher(view3, 29);
                    androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(context, R.style.Theme_Pressreader_Info_Dialog_Alert);
                    // The title string is loaded through the application context's resources, not
                    // through the dialog's context.
                    String string = AppContainer.getInstance().appContext.getResources().getString(R.string.add_video);
                    var params = builder.a;
                    params.d = string;
                    params.u = null;
                    params.t = R.layout.article_comments_add_video_url;
                    // The URL layout is inflated here with no parent so its EditText can be looked
                    // up and handed to the OK handler; the same layout id was also written into
                    // the builder's params above.
                    View inflate = LayoutInflater.from(context).inflate(R.layout.article_comments_add_video_url, null, false);
                    builder.k(inflate);
                    EditText editText = inflate.findViewById(R.id.comments_video_url);
                    // OK wires a DialogClickListener to both the dispatcher and the URL field,
                    // with selector 4; Cancel uses the shared dismiss listener.
                    builder.g(android.R.string.ok, new DialogClickListener(listener2, editText, 4));
                    builder.d(android.R.string.cancel, DialogListeners.dismissListener);
                    builder.l();
                    return;
                }
                return;
            case 25:
                // The host is cast to ArticleDetailsHost without a check, and its details view
                // supplies both the listener and the article whose comments are opened.
                var comments = ((ArticleDetailsHost) ((RawCommentsThreadView) b).host).detailsView;
                comments.listener.openComments(comments.article);
                return;
            case 26:
                ToggleablePanel panel = (ToggleablePanel) b;
                // Visibility 0 is View.VISIBLE, so a visible content view hides the panel, and
                // INVISIBLE or GONE shows it.
                if (panel.contentView.getVisibility() == 0) {
                    panel.hide();
                } else {
                    panel.show();
                }
                return;
            case 27:
                CommentSubmitView commentSubmitView = (CommentSubmitView) b;
                Intrinsics.f(commentSubmitView, "this$0");
                // Forwards the click by firing the submit button's own click listener, so both
                // paths run the same submit code.
                commentSubmitView.submitButton.callOnClick();
                return;
            default:
                // Every type not matched above lands here, so the target must be a LoginFragment.
                var loginFragment = (LoginFragment) b;
                // Any shown error is cleared first, on both branches.
                loginFragment.clearError();
                var accountState = loginFragment.accountState;
                // When the account state is not yet allocated, an anonymous session is sent to
                // login; otherwise allocation starts. An allocated state opens its newspaper
                // instead.
                if (!accountState.allocated) {
                    if (loginFragment.userSession.isAnonymous()) {
                        loginFragment.listener.onLoginRequired();
                        return;
                    }
                    // The loading indicator is shown before the allocation request is built.
                    loginFragment.showLoading();
                    bn.a_2 compositeDisposable = loginFragment.disposables;
                    var accountState0 = loginFragment.accountState;
                    // Allocation is keyed by the account token and the newspaper's id, both read
                    // from the current account state.
                    zm.b_2 chain = GiftAllocator.allocateGift(accountState0.token, accountState0.newspaper.id)
                            .q(an.a_2.a());
                    MainTaskRunnable onFailure = new MainTaskRunnable(loginFragment, 9);
                    u_2 onResult = new u_2(loginFragment, 13);
                    // The observer combines the fragment-bound result handler and failure handler.
                    // It is subscribed to the chain and then added to the fragment's disposables
                    // container.
                    gn.f_2 observer = new gn.f_2(onResult, onFailure);
                    chain.a(observer);
                    compositeDisposable.b(observer);
                    return;
                } else {
                    NewspaperInfoListener newspaperInfoListener = loginFragment.listener;
                    // A null listener or a null newspaper makes the allocated branch a no-op.
                    if (newspaperInfoListener != null) {
                        NewspaperInfo newspaperInfo = accountState.newspaper;
                        if (newspaperInfo != null) {
                            newspaperInfoListener.onOpenNewspaper(newspaperInfo);
                            return;
                        }
                        return;
                    }
                    return;
                }
        }
    }
}
