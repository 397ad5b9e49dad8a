/*
 * Runs one deferred action on a single target, chosen by an integer kind; each case casts the
 * target to the type it expects. The actions are: announce a service and track promo state, start
 * an issue download, request consent status, activate a service session, reset the hub panel,
 * publish a thumbnail URL, call back with true, rerun a search, open a downloaded issue, subscribe
 * to an offer, hide search suggestions, reload newspapers for an order, and dismiss progress. Kind
 * 6 and every other unlisted value reach the default progress dismissal.
 */
package ui.handlers;

import com.evsanor.chinapress.android.R;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.mylibrary.NewspaperInfo;
import com.evsanor.pressreader.android.oem.Main;

import bundle.hub.BundleHubViewModel;
import app.notifications.ServiceEvent;
import com.evsanor.pressreader.android.core.catalog.Newspaper;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilters;
import checkout.OrderModel;
import app.di4.AppContainer;
import app.bus.EventBus;
import app.hub.events.HubViewModel;
import issues.IssueConsumer;
import issueviews.IssueItemHolder;
import listeners.IssueActionListener;
import app.launch.SplashViewModel;
import app.launch.ConsentStatusRequest;
import pritavel.IssueListConsumer;
import orders.OrderEvent;
import pritavel.OrderViewModel;
import progress.ProgressTransformer;
import app.search.SearchViewModel;
import app.library.Issue;
import io.reactivex.rxjava3.kotlin.DisposableKt;
import app.feed.ServiceHelper;
import subscription.SubscriptionHandler;
import toolbar.SearchToolbarController;
import tracking.ResultMapper;

public final class MainTaskRunnable implements cn.a_2 {
    /**
     * Cases exist for 0–5 and 7–12; 6 and any other value are treated as a ProgressTransformer
     * target.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ServiceFragment fragment = (ServiceFragment) this.target;
                // The event is posted before the promo state is tracked, and both use the
                // fragment's current fields.
                EventBus.INSTANCE.post(new ServiceEvent(fragment.service));
                AppContainer.getInstance().analyticsTracker.trackOption("promo", fragment.promoState);
                return;
            }
            case 1: {
                Issue issue = (Issue) this.target;
                // A null issue is allowed and simply does nothing.
                if (issue != null) {
                    issue.startDownload();
                }
                return;
            }
            case 2: {
                Main main = (Main) this.target;
                // A finishing activity gets no view model lookup and no consent request.
                if (!main.isFinishing()) {
                    // The provider uses the activity's own factory, so repeated runs get the same
                    // SplashViewModel for that activity.
                    SplashViewModel viewModel = new androidx.lifecycle.ViewModelProvider(main, main.viewModelProvider).get(SplashViewModel.class);
                    viewModel.execute(new ConsentStatusRequest(viewModel));
                }
                return;
            }
            case 3: {
                Service service = (Service) this.target;
                // The changing flag is set to true before activation and is not reset anywhere in
                // this case.
                AppContainer.getInstance().analyticsTracker.setServiceChanging(true);
                try {
                    // The second argument is true exactly when the service is not anonymous.
                    AppContainer.getInstance().getSessionManager().activate(service, !service.anonymous);
                    // If no current service exists after activation, the session manager is
                    // cleared.
                    if (AppContainer.getInstance().getLocalBooks().getCurrentService() == null) {
                        AppContainer.getInstance().getSessionManager().clear();
                    }
                } catch (Exception e) {
                    // Any exception from activation or clearing is caught here, so run always
                    // returns normally.
                    dt.a_2.a.d(e);
                }
                return;
            }
            case 4: {
                HubViewModel viewModel = (HubViewModel) this.target;
                // The panel state returns to None before the view model's disposables are acted
                // on.
                viewModel.panelState = HubViewModel.PanelState.None;
                viewModel.disposables.d();
                return;
            }
            case 5: {
                BundleHubViewModel viewModel = (BundleHubViewModel) this.target;
                Service service = AppContainer.getInstance().getLocalBooks().getCurrentService();
                // With no current service, nothing is posted.
                if (service != null) {
                    String thumbnailUrl = (String) ServiceHelper.getThumbnailUrl(service).f();
                    viewModel.statusLiveData.m(thumbnailUrl);
                }
                return;
            }
            case 7:
                ((kotlin.jvm.functions.Function1) this.target).invoke(Boolean.TRUE);
                return;
            case 8: {
                SearchViewModel searchViewModel = (SearchViewModel) this.target;
                searchViewModel.performSearch(searchViewModel.searchTerm);
                return;
            }
            case 9: {
                IssueItemHolder issueItemHolder = (IssueItemHolder) this.target;
                // The item is marked opened whether or not it has newspaper info; the edition load
                // only starts when that info exists.
                issueItemHolder.item.opened = true;
                if (issueItemHolder.item.newspaperInfo != null) {
                    // The edition subscription is added to the holder's disposables, and its
                    // results go to an IssueConsumer with code 5.
                    issueItemHolder.disposables.b(AppContainer.getInstance().getEditionCache().loadEdition(issueItemHolder.item.newspaperInfo.cid).u(an.a_2.a()).C(new IssueConsumer(issueItemHolder, 5)));
                }
                // 8 is View.GONE: the progress view is hidden and the button relabelled to open
                // before updateState runs.
                issueItemHolder.progressView.setVisibility(8);
                issueItemHolder.actionButton.setText(R.string.menu_issue_open);
                issueItemHolder.updateState();
                IssueActionListener listener = issueItemHolder.listener;
                // openIssue is called only when both the listener and the newspaper info are
                // non-null.
                if (listener != null) {
                    NewspaperInfo newspaperInfo = issueItemHolder.item.newspaperInfo;
                    if (newspaperInfo != null) {
                        listener.openIssue(newspaperInfo);
                    }
                }
                return;
            }
            case 10: {
                SubscriptionHandler handler = (SubscriptionHandler) this.target;
                // The subscription is tracked with the offer before the request is made.
                AppContainer.getInstance().analyticsTracker.trackSubscription(handler.offer);
                zm.u_2 request = handler.repository.subscribe(handler.account, handler.offer.getId());
                // The mapper is built from the handler with code 15 and combined with the
                // subscribe request.
                androidx.fragment.app.u_2 mapper = new androidx.fragment.app.u_2(handler, 15);
                new mn.j_2<>(request, mapper).A();
                return;
            }
            case 11: {
                SearchToolbarController controller = (SearchToolbarController) this.target;
                // Suggestions are dismissed only when the search view is expanded and its input
                // popup is showing.
                if (controller.binding.searchView.isExpanded() && controller.binding.searchView.input.isPopupShowing()) {
                    controller.binding.searchView.dismissSuggestions(true);
                }
                return;
            }
            case 12: {
                OrderViewModel orderViewModel = (OrderViewModel) this.target;
                OrderModel orderModel = orderViewModel.orderModel;
                Newspaper selected = orderModel.selectedNewspaper;
                // Nothing happens unless both a selected newspaper and a selection service exist.
                if (selected != null) {
                    Service selectionService = orderModel.selection.service;
                    if (selectionService != null) {
                        // ready is set to false before the newspaper list reload starts.
                        orderModel.ready = false;
                        // Switch to the variant of the newspaper that belongs to the selected service
                        if (selected.serviceId != selectionService.id && selected.getVariants() != null) {
                            // The first variant whose serviceId matches the selection service
                            // wins; for example, selected serviceId 3, selection id 7, variants
                            // with 5 and 7 gives the variant with 7. With no match, the selection
                            // is unchanged.
                            for (Newspaper variant : orderViewModel.orderModel.selectedNewspaper.getVariants()) {
                                OrderModel current = orderViewModel.orderModel;
                                if (variant.serviceId == current.selection.service.id) {
                                    current.selectedNewspaper = variant;
                                    break;
                                }
                            }
                        }
                        // The newspaper is read again here because the loop above may have
                        // replaced it.
                        Newspaper selectedNewspaper = orderViewModel.orderModel.selectedNewspaper;
                        orderViewModel.dispatch(new OrderEvent.NewspaperSelected(selectedNewspaper));
                        // The issue selection is cleared and prices refreshed before the
                        // load-started event is dispatched.
                        orderViewModel.setSelectedIssue(null);
                        orderViewModel.refreshPrices();
                        orderViewModel.dispatch(OrderEvent.LoadStarted.INSTANCE);
                        io.reactivex.rxjava3.disposables.CompositeDisposable disposables = orderViewModel.disposables;
                        // The filter marks the default newspaper as selected, limits results to
                        // the model's service when one is set, flags the query as an order and
                        // sorts by rate.
                        NewspaperFilter filter = NewspaperFilters.create();
                        OrderModel model = orderViewModel.orderModel;
                        filter.selected = model.defaultNewspaper;
                        Service service = model.service;
                        if (service != null) {
                            filter.setService(service);
                        }
                        filter.forOrder = true;
                        filter.setSort(NewspaperFilter.Sort.Rate);
                        zm.u_2 newspapers = orderViewModel.newspaperRepository.getNewspapers(filter);
                        // Results are mapped by ResultMapper and delivered to an IssueListConsumer
                        // with code 1; plusAssign adds the subscription to the view model's
                        // disposables.
                        DisposableKt.plusAssign(disposables, newspapers.t(ResultMapper.INSTANCE).F(vn.a_2.b).u(an.a_2.a()).C(new IssueListConsumer(orderViewModel, 1)));
                    }
                }
                return;
            }
            default:
                ((ProgressTransformer) this.target).dismiss();
        }
    }

    public MainTaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
