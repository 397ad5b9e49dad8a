/*
 * One View.OnClickListener whose integer kind picks one of many unrelated click actions, each run
 * against the target object given at construction. onClick casts target to the type that branch
 * expects and calls into it. The actions cover registration and account forms, menus, article
 * tools, page and catalog screens, search, feed tags, a font-size slider and a tweet composer.
 * Nothing checks that kind and target belong together before the cast.
 */
package app.onboarding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.appcompat.widget.v0_2;

import articlemenu.ArticleMenuController;

import articletools.ToolsController;
import articletools.ToolsDialog;

import base.BaseDialogFragment;
import base.BaseFragment;

import publications.CatalogFragment;

import catalog.CatalogMode;

import com.evsanor.pressreader.android.accounts.registration.view.CreateAccountView;
import com.evsanor.pressreader.android.accounts.registration.view.RequestUserInfoView;
import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.newspaperview.PageViewToolbar;
import com.evsanor.pressreader.android.pageslider.PageSliderView;
import com.evsanor.pressreader.android.reading.nativeflow.ArticleActions;
import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;
import com.evsanor.pressreader.android.reading.nativeflow.comments.RawCommentsThreadView;
import com.evsanor.pressreader.android.reading.nativeflow.views.ArticleToolsBlock;
import com.evsanor.pressreader.android.search.SearchView;
import com.twitter.sdk.android.tweetcomposer.ComposerView;

import app.di4.AppContainer;

import dialogs.ListDialogListener;

import feed.FeedController;

import app.support.ArticleJson;

import menu.ActionHandler;
import menu.Actions;
import menu.MenuHandler;

import kotlin.jvm.internal.Intrinsics;

import pages.BasePageFragment;
import pages.PageFragment;

import payment.ui.PaymentOptionsFragment;

import publications.PublicationsPickerFragment;

import reading.ReadingAction;

import reading.ReadingSession;

import searchlogic.SearchPresenter;

import searchscreen.SearchPage;
import searchscreen.SearchResultListener;

import session.SessionStore;

import start.StartFragment;

import toolbar.ToolbarModel;

import util.ActivityUtils;

import publications.list.PublicationsViewModel;

/**
 * Click handler shared by several views; {@code kind} selects the action run for {@code target}.
 */
public final class ClickListener implements View.OnClickListener {
    /**
     * Chooses the switch branch; 0 to 22 have their own cases and every other value, negatives
     * included, falls to the default branch.
     */
    public final int kind;
    /**
     * Must be an instance of the type the chosen kind casts to, or the click throws
     * ClassCastException.
     */
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each case returns straight away, so exactly one action runs per click.
        switch (this.kind) {
            case 0:
                ((RegistrationFragment) this.target).completeRegistration(true, false);
                return;
            case 1:
                ((CreateAccountView) this.target).listener.onCreateAccountClick();
                return;
            case 2:
                ((RequestUserInfoView) this.target).listener.onContinueClick();
                return;
            case 3:
                ActionHandler handler = (ActionHandler) this.target;
                Actions.Listener listener = handler.getListener();
                // With no listener set, the click is ignored.
                if (listener != null) {
                    listener.onActionSelected();
                    return;
                }
                return;
            case 4:
                MenuHandler menuHandler = (MenuHandler) this.target;
                RouterFragment routerFragment = menuHandler.menuRouterFragment;
                // An unset menuRouterFragment throws UninitializedPropertyAccessException from the
                // Kotlin intrinsic; the throw null after it is never reached.
                if (routerFragment != null) {
                    routerFragment.handleBack();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("menuRouterFragment");
                    throw null;
                }
            case 5:
                // Kinds 5 and 19 both show a ToolsDialog built from the clicked view's context,
                // only the target type differs.
                View clickedView = (View) this.target;
                Context context = clickedView.getContext();
                new ToolsDialog(context).show();
                return;
            case 6:
                ArticleMenuController menuController = (ArticleMenuController) this.target;
                // Moves one step back when reverseOrder is set and one step forward otherwise.
                menuController.step(menuController.reverseOrder ? -1 : 1);
                return;
            case 7:
                ((PageViewToolbar) this.target).switchMode(ReadingAction.ViewMode.TextView, null);
                return;
            case 8:
                BasePageFragment pageFragment = (PageFragment) this.target;
                pageFragment.getPresenter().retry();
                return;
            case 9:
                CatalogFragment catalogFragment = (CatalogFragment) this.target;
                PublicationsViewModel publicationsViewModel = catalogFragment.viewModel;
                // The screen mode is switched to PublicationsSearch before reload is called; an
                // unset viewModel throws as in kind 4.
                if (publicationsViewModel != null) {
                    CatalogMode mode = CatalogMode.PublicationsSearch;
                    publicationsViewModel.screenLiveData.setValue(mode);
                    publicationsViewModel.reload();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            case 10:
                ToolbarModel toolbarModel = (ToolbarModel) this.target;
                // allItems is appended to selectedItems, and the listener receives that same
                // selectedItems collection rather than a copy.
                toolbarModel.selectedItems.addAll(toolbarModel.allItems);
                toolbarModel.selectionListener.onSelectionChanged(toolbarModel.selectedItems);
                return;
            case 11:
                StartFragment startFragment = (StartFragment) this.target;
                // Session and user settings are cleared only when the config feature flag is on;
                // navigate(0) runs in both cases.
                if (AppContainer.get().getConfig().features.enabled) {
                    SessionStore.INSTANCE.clear();
                    AppContainer.get().getUserSettings().reset();
                }
                startFragment.navigate(0);
                return;
            case 12:
                View sliderView = (PageSliderView) this.target;
                // The activity is found from the slider's context, and the back press goes to that
                // activity.
                ActivityUtils.getActivity(sliderView.getContext()).onBackPressed();
                return;
            case 13:
                PaymentOptionsFragment paymentFragment = (PaymentOptionsFragment) this.target;
                // The main screen is shown before the payment fragment finishes itself.
                AppContainer.get().getNavigationController().showMain(paymentFragment.getMainRouter());
                paymentFragment.finish();
                return;
            case 14:
                BaseDialogFragment pickerFragment = (PublicationsPickerFragment) this.target;
                Bundle bundle = new Bundle();
                // The picker is opened in edit mode with request code 41001, and the controller it
                // returns gets this picker fragment as its custom target.
                bundle.putString("MODE_KEY", "MODE_EDIT_PUBLICATIONS");
                pickerFragment.getPageController().openPublicationsPicker(pickerFragment.getDialogRouter(), bundle, 41001).setCustomTargetController(pickerFragment);
                return;
            case 15:
                RawCommentsThreadView threadView = (RawCommentsThreadView) this.target;
                // An article without content sends the user back to the page controller; only an
                // article with content opens its comments.
                if (!ArticleJson.hasContent(threadView.article)) {
                    ArticleDetailsView.reopenPageController(((ArticleActions) threadView.listener).callbacks);
                    return;
                }
                ((ArticleActions) threadView.listener).openComments(null, 0);
                return;
            case 16:
                ToolsController toolsController = (ToolsController) this.target;
                // Runs the controller's current item, passing a v0_2 built from the controller and
                // 10, with false as the last argument.
                toolsController.execute(toolsController.currentItem, new v0_2(toolsController, 10), false);
                return;
            case 17:
                ProgressBar seekBar = (SeekBar) this.target;
                ReadingSession.INSTANCE.restoreDefaults();
                // The slider midpoint stands for step zero: with getMax() 8 it is (8 + 1) / 2 = 4,
                // so step 0 gives progress 4 and step -1 gives 3; with getMax() 9 it is 5.
                int max = (seekBar.getMax() + 1) / 2;
                seekBar.setProgress(AppContainer.get().getUserSettings().getFontSizeStep() + max);
                return;
            case 18:
                ((ListDialogListener) this.target).onClose(false);
                return;
            case 19:
                View toolsBlock = (ArticleToolsBlock) this.target;
                Context blockContext = toolsBlock.getContext();
                new ToolsDialog(blockContext).show();
                return;
            case 20:
                SearchView searchView = ((SearchPage) this.target).content.searchView;
                searchView.collapseSuggestions();
                // The presenter is created on the first search only, wired to this view and a
                // result listener, and reused on later clicks.
                if (searchView.searchPresenter == null) {
                    Activity activity = searchView.getActivity();
                    Service service = AppContainer.get().getServiceManager().getCurrentService();
                    SearchPresenter presenter = new SearchPresenter(activity, null, service);
                    searchView.searchPresenter = presenter;
                    presenter.view = searchView;
                    presenter.listener = new SearchResultListener(searchView);
                }
                // Suggestions are collapsed first, then the current query is searched.
                searchView.searchPresenter.search(searchView.getQuery());
                return;
            case 21:
                FeedController feedController = (FeedController) this.target;
                // The first tab is selected before the tag of the selected view is read.
                FeedController.selectTab(feedController, 0, true, 4);
                View selectedView = feedController.selectedView;
                Object tag;
                if (selectedView != null) {
                    tag = selectedView.getTag();
                } else {
                    tag = null;
                }
                String tagText = null;
                if (tag instanceof String) {
                    tagText = (String) tag;
                }
                // A missing view, or a tag that is not a String, gives the empty query.
                String query = tagText == null ? "" : tagText;
                feedController.getViewModel().onTagSelected(query);
                return;
            case 22:
                com.evsanor.pressreader.android.view.SearchView searchBox = (com.evsanor.pressreader.android.view.SearchView) this.target;
                searchBox.collapse(true);
                return;
            default:
                ((com.twitter.sdk.android.tweetcomposer.a_2.b_2) ((ComposerView) this.target).j).this$0.a();
                return;
        }
    }

    public ClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
