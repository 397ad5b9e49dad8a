/*
 * Adapts one object to many unrelated callback interfaces: the constructor captures a target and
 * an argument, and each callback method casts both to the types that callback expects before
 * acting on them. Only onAction reads kind, which picks one of four branches. The methods share no
 * state beyond the three final fields. A caller must therefore pair the target and argument types
 * with the callback that will actually be invoked, or the casts fail at call time rather than at
 * construction.
 */
package app.callbacks2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.evsanor.chinapress.android.R;
import com.evsanor.pressreader.android.NewspaperView;
import com.evsanor.pressreader.android.core.catalog.Catalog;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.core.downloading.DownloadService;
import com.evsanor.pressreader.android.publications.view.PublicationsListToolbar;
import com.evsanor.pressreader.android.reading.simple.ArticleGallery;
import com.evsanor.pressreader.android.reading.simple.ArticleImages;
import com.evsanor.pressreader.android.view.CreatePageSetContextView;
import com.evsanor.pressreader.android.view.PagesView;

import app.accounts.consent.AuthorizationEvent;
import app.accounts.consent.AuthorizationFragment;
import app.ui.CancelListener;
import app.accounts.consent.ChoiceClickListener;

import app.account.BaseController;
import app.account.NetworkUtils;

import app.article.Article;
import app.article.Article2;

import app.di4.AppContainer;

import app.search.CatalogViewModel;

import articlemenu.ArticleActionsPopup;

import articles.TrackingHandler;

import billing.BillingResponse;
import billing.ProductInfo;
import billing.ProductInfoListener;

import dialogs.GalleryDismissListener;

import app.bus.EventBus;

import gallery.ArticleImagesAdapter;

import app.library.Issue;
import app.messages.DownloadsChangedEvent;

import kotlin.jvm.internal.Intrinsics;

import layouts.ViewMode;

import app.logging.Logger;

import menu.MenuAdapter;
import menu.MenuItem2;
import menu.SelectionHolder;

import jl.PopupMenu;

import preferences.CleanupSettingsFragment;

import purchases.PurchaseResponse;

import reactive.ResultConsumer;

import app.messages.UserBooksLoadedEvent;

import app.config.Settings;

import sources.CallbackSource;

import streams.ResultEmitter;

import tasks.TaskRunner;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One listener class shared by several screens. {@code kind} selects what {@link #onAction(int)}
 * does; {@code target} and {@code argument} carry the captured values for each callback.
 */
public final class MultiActionListener implements TaskRunner.Task, MenuItem2.ClickListener,
        BaseController.CloseCallback, Issue.DownloadListener, ProductInfoListener, ArticleImages.ImageClickListener,
        ResultConsumer, PagesView.SelectionListener {

    /**
     * The object each callback acts on. Its runtime type must match the cast in whichever method
     * is invoked, otherwise a ClassCastException is thrown when the callback runs.
     */
    public final Object target;
    public final Object argument;
    /**
     * Read only by onAction: 1, 5 and 6 select their cases, and any other value falls to the
     * default branch, which treats target as an ArticleActionsPopup.
     */
    public final int kind;

    public MultiActionListener(Object target, Object argument, int kind) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    /**
     * Posts a ForUser event carrying the captured user name to the fragment's view model once the
     * controller closes.
     */
    @Override
    public void onClose() {
        AuthorizationFragment fragment = (AuthorizationFragment) target;
        String userName = (String) argument;
        fragment.getViewModel().onEvent(new AuthorizationEvent.ForUser(userName));
    }

    /**
     * The cmd parameter is not used; the behaviour comes entirely from kind.
     */
    @Override
    public void onAction(int cmd) {
        switch (kind) {
            case 1:
                NewspaperView that = (NewspaperView) target;
                PopupMenu menu = (PopupMenu) argument;
                that.dismissPopup(menu);
                Settings settings = that.userSettings;
                // Toggles smart zoom by writing the inverse of the current value under the
                // "smart_zoom" key, so two calls in a row restore the original setting.
                boolean value = !settings.isSmartZoomEnabled();
                settings.preferences.edit().putBoolean("smart_zoom", value).apply();
                // Redraws the visible page so the new zoom setting shows at once; this is skipped
                // when there is no current render view.
                View currentView = that.getCurrentRenderView();
                if (currentView != null) {
                    currentView.invalidate();
                }
                break;
            case 5:
                PopupMenu menu_1 = (PopupMenu) target;
                CleanupSettingsFragment that_2 = (CleanupSettingsFragment) argument;
                menu_1.dismiss();

                FragmentActivity activity = that_2.getActivity();
                // getActivity returns null once the fragment is detached, and in that case no
                // dialog is built.
                if (activity != null) {

                    androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(activity, R.style.Theme_Pressreader_Dark_Dialog_Alert);
                    builder.j(R.string.pref_cleanup);
                    androidx.appcompat.widget.h_2 instanceHelper = new androidx.appcompat.widget.h_2();

                    CharSequence[] items = (String[]) instanceHelper.b;

                    // Finds the stored period in the helper's offset array to choose the
                    // preselected row. For example, offsets {1, 7, 30} with a period of 7 give
                    // index_1 = 2, while a period not in the array leaves index_1 at 0.
                    int period = AppContainer.getInstance().getAppSettings().getCleanupPeriod();
                    int[] mCleanupOffsets = (int[]) instanceHelper.a;
                    int index_1 = 0;
                    // the checked position counts from 1
                    int position = 1;
                    for (int offset : mCleanupOffsets) {
                        if (offset == period) {
                            index_1 = position;
                            break;
                        }
                        position++;
                    }

                    // Selecting a row is handled by ChoiceClickListener with the same helper, so
                    // the offsets and labels it uses match the ones shown here.
                    DialogInterface.OnClickListener obj = new ChoiceClickListener(instanceHelper, 6);
                    builder.setSingleChoiceItems(items, index_1, obj);
                    builder.d(R.string.btn_cancel, CancelListener.INSTANCE);
                    builder.l();
                }
                break;
            case 6:
                PublicationsListToolbar publicationsListToolbar = (PublicationsListToolbar) target;
                NewspaperFilter filter = (NewspaperFilter) argument;

                // The toolbar may have no popup open, hence the null check before dismissing.
                PopupMenu popup = publicationsListToolbar.popup;
                if (popup != null) {
                    popup.dismiss();
                }

                // The mode is always forced to Grid before the filter is applied, and the details
                // listener is told last, after the toolbar already holds the new mode and filter.
                ViewMode listType = ViewMode.Grid;
                publicationsListToolbar.viewMode = listType;
                publicationsListToolbar.applyFilter(filter);
                PublicationsListToolbar.DetailsListener detailsListener = publicationsListToolbar.getDetailsListener();
                if (detailsListener != null) {
                    detailsListener.onViewModeChanged(listType);
                }
                break;
            default:
                ArticleActionsPopup actionsPopup = (ArticleActionsPopup) this.target;
                Article something = (Article) this.argument;
                int a1hash = ArticleActionsPopup.DEFAULT_FLAG;

                // Closes the popup first, then hands the captured article and the popup's anchor
                // view to its listener.
                actionsPopup.dismiss();
                actionsPopup.listener.onArticleAction(something, actionsPopup.anchorView);
                break;
        }
    }

    /**
     * Refreshes the notifications on every call but shows the completed notice only when the issue
     * asks for it. Only a complete download posts DownloadsChangedEvent and informs the issue
     * manager. Each registered client then receives message code 5 with the issue id cast to int
     * and the value i.
     */
    @Override
    public void notifyDownloadFinished(int i) {
        DownloadService self = (DownloadService) target;
        Issue issue = (Issue) argument;
        self.notifications.refresh(self.getBaseContext());

        if (issue.shouldNotify()) {
            self.notifications.showCompleted(self.getBaseContext(), issue);
        }

        if (issue.isDownloadComplete()) {
            EventBus.INSTANCE.post(new DownloadsChangedEvent());
            AppContainer.getInstance().issueManager.onIssueDownloaded(issue);
        }

        // Holds the list's monitor so the sends and removals do not interleave with other code
        // that synchronizes on the same list.
        synchronized (self.clients) {
            // a client that can no longer be reached is removed, the next one moves into its slot
            int idx__ = 0;
            // Worked case: with three clients where the second throws, index 0 sends and becomes
            // 1, index 1 is removed, the former third client now sits at index 1 and is sent to,
            // and the loop ends at size 2.
            while (idx__ < self.clients.size()) {
                Messenger messenger = self.clients.get(idx__);
                try {
                    messenger.send(Message.obtain(null, 5, (int) issue.id, i));
                    idx__++;
                } catch (RemoteException remoteException) {
                    Logger.error(remoteException);
                    self.clients.remove(idx__);
                }
            }
        }
    }

    @Override
    public Object collectFailedSkus() {
        PurchaseHandler that = (PurchaseHandler) this.target;
        Map<String, Integer> failedSkusInfo = (Map) this.argument;
        Iterator<? extends Map.Entry<String, Integer>> iterator_x2 = failedSkusInfo.entrySet().iterator();

        do {
            if (!iterator_x2.hasNext()) {
                return null;
            }
            Map.Entry<String, Integer> entryAbc = iterator_x2.next();
            that.resultListener.onPurchaseFailed(entryAbc.getValue(), PurchaseResponse.Code.INVALID_PAYLOD, entryAbc.getKey());
        } while (true);
    }

    @Override
    public void onSelectionChanged(Set<Integer> selectedIndex) {
        CreatePageSetContextView that = (CreatePageSetContextView) this.target;
        List<MenuItem2> buttons = (List) this.argument;

        that.updateSelection(selectedIndex);

        // The label depends on the selection count: 0 shows select_page, 1 shows page_selected,
        // and 3, for example, formats pages_selected with "3".
        if (selectedIndex.isEmpty()) {
            that.selectionLabel.setText(R.string.select_page);
        } else if (selectedIndex.size() == 1) {
            that.selectionLabel.setText(R.string.page_selected);
        } else {
            AppContainer container = AppContainer.getInstance();
            Context app = container.context;
            String s = String.valueOf(selectedIndex.size());
            String text = app.getString(R.string.pages_selected, s);
            that.selectionLabel.setText(text);
        }

        MenuAdapter menuAdapter = that.actionsAdapter;
        boolean isNotEmpty = !selectedIndex.isEmpty();
        for (MenuItem2 entry : menuAdapter.items) {
            // An action is enabled only when at least one page is selected and it either needs no
            // connection or NetworkUtils.isConnectedStateChanged() returns true.
            entry.enabled = isNotEmpty && (!entry.requiresConnection || NetworkUtils.isConnectedStateChanged());
        }
        // Without this the list keeps drawing the old enabled states.
        menuAdapter.notifyDataSetChanged();

        for (MenuItem2 button : buttons) {
            SelectionHolder holder = button.selectionHolder;
            if (null != holder) {
                // Every button's holder is given the same Set reference that was passed in, not a
                // new set.
                holder.selectedPages = selectedIndex;
            }
        }
    }


    @Override
    public void onProductsLoaded(BillingResponse result, List<ProductInfo> products) {
        ResultEmitter that = (ResultEmitter) this.target;
        Map<String, ProductInfo> skuInfoList = (Map) this.argument;

        for (ProductInfo product : products) {
            String value_1 = product.productId;
            skuInfoList.put(value_1, product);
        }

        ((CallbackSource.Emitter) that).deliver(skuInfoList);
    }

    @Override
    public void showArticleGallery(Article2 article) {
        TrackingHandler.ImagesViewHolder that = (TrackingHandler.ImagesViewHolder) this.target;
        List<Article2> articles = (List) this.argument;

        // A null article opens nothing; otherwise a full-screen dialog shows all captured
        // articles' images, starting at the clicked article's index in that list.
        if (article != null) {
            Dialog dialog = new Dialog(that.itemView.getContext(), android.R.style.Theme_Black_NoTitleBar);
            Context context_1 = that.itemView.getContext();
            ArticleGallery gallery = new ArticleGallery(context_1, null);
            dialog.setContentView(gallery);
            // The dismiss listener receives the gallery so it can act on it when the dialog
            // closes.
            dialog.setOnDismissListener(new GalleryDismissListener(gallery, 1));
            ArticleImagesAdapter adapter = new ArticleImagesAdapter(gallery, articles, null);
            gallery.setAdapter(adapter);
            int position = articles.indexOf(article);
            gallery.setCurrentItem(position);
            dialog.show();
        }
    }

    @Override
    public void onCatalogResult(Object obj, Object obj1) {
        Catalog param0_1 = (Catalog) this.target;
        CatalogViewModel catalogViewModel = (CatalogViewModel) this.argument;
        UserBooksLoadedEvent resultWrapper = (UserBooksLoadedEvent) obj;
        Throwable throwable = (Throwable) obj1;
        // only the result for the requested source ends the loading state
        if (Intrinsics.areEqual(resultWrapper != null ? resultWrapper.source : null, param0_1)) {
            // Loading is cleared before reload is called.
            catalogViewModel.loading.l(false);
            catalogViewModel.reload();
        }
    }
}
