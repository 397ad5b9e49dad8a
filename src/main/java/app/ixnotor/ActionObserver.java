/*
 * Dispatches values passed to a() for many screens through one class. The constructor fixes an
 * owner object and an integer type, and a() switches on that type to cast the owner and the
 * incoming value to the pair that branch expects. Types 0 to 11 each serve one fragment or view
 * model, and every other type falls to the RadioViewModel branch. An owner or value that does not
 * match the chosen type fails with ClassCastException at the branch's first cast. Each branch
 * returns nothing and acts only by updating the owner's views or passing the value on to a view
 * model, dialog or navigation helper.
 */
package app.ixnotor;

import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.h0_2;
import androidx.lifecycle.i0_2;
import androidx.recyclerview.widget.RecyclerView;

import bb.BaseActivity;

import catalog.CatalogMode;

import collections.CollectionClickListener;
import collections.CollectionsAdapter;
import collections.CollectionsFragment;

import com.evsanor.chinapress.android.R;
import com.evsanor.pressreader.android.mylibrary.NewspaperInfo;
import com.evsanor.pressreader.android.view.LoadingStatusView;

import app.account.CollectionProvider;
import app.account.ErrorEvent;
import app.account.HomefeedLoader;
import app.account.Resource;

import model.ItemList;

import app.home.MultipleRssHomeFragment;

import app.newspaper.open.NewspaperOpenController;

import app.hub.events.HubViewModel;
import app.hub.events.ShareState;

import app.util.DisplayUtils;
import mo.i_2;

import listing.ListingFragment;

import listitems.HeaderItem;
import listitems.ListingAdapter;

import app.logging.Logger;

import flows.ChannelSender;

import payment.CancelCallback;
import payment.ConfirmCallback;
import payment.DialogCallback;
import payment.ui.PaymentOptionsFragment;

import purchase.PaymentEvent;

import publications.CatalogFragment;

import radio.RadioFragment;
import radio.RadioViewModel;

import search.ArticleMenuFragment;
import search.PublicationsHubFragment;
import search.ResultsFragment;
import search.SearchFragment;

import app.di4.AppContainer;

import app.util.AppUtils;

import app.search.FilterDataProvider;
import app.search.PublicationViewModel;
import app.search.PublicationsHubViewModel;
import app.search.SearchViewModel2;

public final class ActionObserver implements i0_2 {
        /**
         * Selects the branch in a(); values 0 to 11 have their own case, and any other value,
         * including a negative one, runs the default RadioViewModel branch.
         */
        public final int type;
        /**
         * Screen or view model the branch acts on; it is cast to the branch's expected type on
         * every call, so it must match type.
         */
        public final Object owner;

        public ActionObserver(Object obj, int i) {
            this.type = i;
            this.owner = obj;
        }

        @Override
        public final void a(Object obj) {
            // Scratch values reset on each call: case 5 uses flag and headerItem to record that a
            // header exists, and case 10 reuses flag to mean the message is null or empty.
            boolean flag = false;
            HeaderItem headerItem = null;
            switch (this.type) {
                case 0:
                    IxnoTorFragment ixnoTorFragment = (IxnoTorFragment) this.owner;
                    ErrorEvent errorEvent = (ErrorEvent) obj;
                    int i = IxnoTorFragment.FLAG_NONE;
                    i_2.f(ixnoTorFragment, "this$0");
                    // The error is shown only when acquireOnce() returns something; a null result
                    // ends the call without any display.
                    if (errorEvent.acquireOnce() != null) {
                        DisplayUtils.showError(errorEvent, ixnoTorFragment.getActivity());
                        return;
                    }
                    return;
                case 1:
                    CollectionsFragment collectionsFragment = (CollectionsFragment) this.owner;
                    Resource resource = (Resource) obj;
                    CollectionsFragment.Companion collectionsCompanion = CollectionsFragment.Companion;
                    i_2.f(collectionsFragment, "this$0");
                    // Null data is tolerated here and replaced below, but resource itself must be
                    // non-null or the getData() call throws NullPointerException.
                    ItemList items = (ItemList) resource.getData();
                    RecyclerView recyclerView = collectionsFragment.recyclerView;
                    // All adapter work is skipped when the fragment has no RecyclerView; the
                    // loading status below is still bound.
                    if (recyclerView != null) {
                        RecyclerView.Adapter adapter = recyclerView.getAdapter();
                        // An adapter of any other type is treated like no adapter, so it is
                        // replaced by a new CollectionsAdapter.
                        CollectionsAdapter collectionsAdapter = adapter instanceof CollectionsAdapter ? (CollectionsAdapter) adapter : null;
                        if (collectionsAdapter == null) {
                            collectionsAdapter = new CollectionsAdapter();
                            // The click listener is attached only when a new adapter is created; a
                            // reused adapter keeps the listener it already has.
                            collectionsAdapter.listener = new CollectionClickListener(collectionsFragment);
                            recyclerView.setAdapter(collectionsAdapter);
                        }
                        if (items == null) {
                            // A null list is replaced with new ItemList(0), so the adapter never
                            // receives null and its previous items are always overwritten.
                            items = new ItemList(0);
                        }
                        collectionsAdapter.items = items;
                        collectionsAdapter.notifyDataSetChanged();
                    }
                    LoadingStatusView loadingStatusView = collectionsFragment.loadingStatusView;
                    if (loadingStatusView != null) {
                        // collections_empty_result is passed as the text for an empty result.
                        DisplayUtils.bindLoadingStatus(resource, loadingStatusView, null, collectionsFragment.getString(R.string.collections_empty_result));
                        return;
                    }
                    return;
                case 2:
                    MultipleRssHomeFragment multipleRssHomeFragment = (MultipleRssHomeFragment) this.owner;
                    // The value is cast to ShareState, but only the acquireOnce() result is used,
                    // and that result is cast to ShareState again before the instanceof checks; a
                    // null value ends the call.
                    CollectionProvider event = (ShareState) obj;
                    MultipleRssHomeFragment.Companion rssCompanion = MultipleRssHomeFragment.Companion;
                    i_2.f(multipleRssHomeFragment, "this$0");
                    if (event != null) {
                        CollectionProvider content = event.acquireOnce();
                        if (content != null) {
                            ShareState state = (ShareState) content;
                            // Reload calls refresh(true) and UpdatePages only re-notifies the
                            // pager adapter; any other ShareState, or a null acquireOnce() result,
                            // is ignored.
                            if (state instanceof ShareState.Reload) {
                                multipleRssHomeFragment.refresh(true);
                                return;
                            } else if (state instanceof ShareState.UpdatePages) {
                                androidx.viewpager.widget.PagerAdapter pagerAdapter = multipleRssHomeFragment.pagerAdapter;
                                if (pagerAdapter != null) {
                                    pagerAdapter.notifyDataSetChanged();
                                    return;
                                } else {
                                    // pagerAdapter must be set before an UpdatePages state
                                    // arrives; when it is null, this branch calls i_2.n and then
                                    // throw null raises a NullPointerException.
                                    i_2.n("pagerAdapter");
                                    throw null;
                                }
                            }
                        }
                        return;
                    }
                    return;
                case 3:
                    HubViewModel hubViewModel = (HubViewModel) this.owner;
                    Resource resource2 = (Resource) obj;
                    i_2.f(hubViewModel, "this$0");
                    // Non-success resources leave countLive untouched; a success with a 3-item
                    // list passes 3 to countLive.m, and a success with null data passes null.
                    if (DisplayUtils.isSuccess(resource2)) {
                        h0_2 countLive = hubViewModel.countLive;
                        ItemList list = (ItemList) resource2.getData();
                        countLive.m(list != null ? Integer.valueOf(list.size()) : null);
                        return;
                    }
                    return;
                case 4:
                    CatalogFragment catalogFragment = (CatalogFragment) this.owner;
                    Resource resource3 = (Resource) obj;
                    CatalogFragment.Companion catalogCompanion = CatalogFragment.Companion;
                    i_2.f(catalogFragment, "this$0");
                    // A null resource is ignored; otherwise clear() always runs first, so
                    // showResult starts from a cleared fragment and shows the result in
                    // Publications mode.
                    if (resource3 != null) {
                        catalogFragment.clear();
                        catalogFragment.showResult(resource3, CatalogMode.Publications);
                        return;
                    }
                    return;
                case 5:
                    ListingFragment listingFragment = (ListingFragment) this.owner;
                    String str = (String) obj;
                    ListingFragment.Companion listingCompanion = ListingFragment.Companion;
                    i_2.f(listingFragment, "this$0");
                    RecyclerView recyclerView2 = listingFragment.recyclerView;
                    // Any missing link drops the string: no RecyclerView, an adapter that is not a
                    // ListingAdapter, or a ListingAdapter with a null header all leave flag false.
                    RecyclerView.Adapter adapter2 = recyclerView2 != null ? recyclerView2.getAdapter() : null;
                    ListingAdapter listingAdapter = adapter2 instanceof ListingAdapter ? (ListingAdapter) adapter2 : null;
                    if (!(listingAdapter == null || (headerItem = listingAdapter.header) == null)) {
                        flag = true;
                    }
                    if (flag) {
                        i_2.e(str, "it");
                        // headerItem was assigned inside the condition above, so it is non-null
                        // whenever flag is true.
                        headerItem.text = str;
                        return;
                    }
                    return;
                case 6:
                    PaymentOptionsFragment paymentOptionsFragment = (PaymentOptionsFragment) this.owner;
                    PaymentEvent paymentEvent = (PaymentEvent) obj;
                    int defaultFlag = PaymentOptionsFragment.defaultFlag;
                    i_2.f(paymentOptionsFragment, "this$0");
                    // Each PaymentEvent subtype is checked in turn and handled by at most one
                    // branch; a null value or a value of none of these types reaches the final
                    // else and does nothing.
                    if (paymentEvent instanceof PaymentEvent.Route) {
                        paymentOptionsFragment.navigate(((PaymentEvent.Route) paymentEvent).target, null);
                        return;
                    } else if (paymentEvent instanceof PaymentEvent.RouterEvent) {
                        PaymentEvent.RouterEvent routerEvent = (PaymentEvent.RouterEvent) paymentEvent;
                        paymentOptionsFragment.getDialogRouter();
                        i_2.f(routerEvent, "<this>");
                        return;
                    } else if (paymentEvent instanceof PaymentEvent.AccountRequest) {
                        PaymentEvent.AccountRequest accountRequest = (PaymentEvent.AccountRequest) paymentEvent;
                        PaymentEvent.AccountAction action = accountRequest.action;
                        // RegisterAccount and AuthorizeAccount both pass the fragment's dialog
                        // router, the request's source and its callback to the shared auth flow;
                        // other actions are ignored, and a null action throws NullPointerException
                        // at the switch.
                        switch (action) {
                            case RegisterAccount:
                                AppContainer.getInstance().getAuthFlow().registerAccount(paymentOptionsFragment.getDialogRouter(), accountRequest.source, accountRequest.callback);
                                return;
                            case AuthorizeAccount:
                                AppContainer.getInstance().getAuthFlow().authorizeAccount(paymentOptionsFragment.getDialogRouter(), accountRequest.source, accountRequest.callback);
                                return;
                            default:
                                return;
                        }
                    } else if (paymentEvent instanceof PaymentEvent.ScreenRequest) {
                        // Screen requests and screen actions need the activity as a BaseActivity;
                        // when getActivityAsBase() returns null, the event is dropped.
                        BaseActivity activityAsBase = paymentOptionsFragment.getActivityAsBase();
                        if (activityAsBase != null) {
                            DisplayUtils.handleScreenRequest((PaymentEvent.ScreenRequest) paymentEvent, activityAsBase);
                            return;
                        }
                        return;
                    } else if (paymentEvent instanceof PaymentEvent.ScreenAction) {
                        BaseActivity activityAsBase2 = paymentOptionsFragment.getActivityAsBase();
                        if (activityAsBase2 != null) {
                            DisplayUtils.handleScreenAction((PaymentEvent.ScreenAction) paymentEvent, activityAsBase2);
                            return;
                        }
                        return;
                    } else if (paymentEvent instanceof PaymentEvent.OpenNewspaper) {
                        PaymentEvent.OpenNewspaper openRequest = (PaymentEvent.OpenNewspaper) paymentEvent;
                        NewspaperOpenController controller = paymentOptionsFragment.getOpenController();
                        if (controller != null) {
                            // The fallback callback is set on the controller before openNewspaper
                            // is called, so it is in place for that open; a null controller drops
                            // the event.
                            controller.fallbackCallback = new HomefeedLoader(openRequest, 14);
                            DisplayUtils.openNewspaper(openRequest, controller);
                            return;
                        }
                        return;
                    } else if (paymentEvent instanceof PaymentEvent.MessageRequest) {
                        PaymentEvent.MessageRequest messageRequest = (PaymentEvent.MessageRequest) paymentEvent;
                        // Message and confirm dialogs are skipped while the fragment is finishing,
                        // and requireActivity() is called only after that check.
                        if (!paymentOptionsFragment.isFinishing()) {
                            FragmentActivity requireActivity = paymentOptionsFragment.requireActivity();
                            i_2.e(requireActivity, "requireActivity()");
                            bs.a_2.l1(requireActivity, messageRequest.message, new DialogCallback(messageRequest));
                            return;
                        }
                        return;
                    } else if (paymentEvent instanceof PaymentEvent.ConfirmRequest) {
                        PaymentEvent.ConfirmRequest confirmRequest = (PaymentEvent.ConfirmRequest) paymentEvent;
                        if (!paymentOptionsFragment.isFinishing()) {
                            FragmentActivity requireActivity2 = paymentOptionsFragment.requireActivity();
                            i_2.e(requireActivity2, "requireActivity()");
                            // ConfirmCallback wraps the request and CancelCallback wraps the
                            // fragment, so the two outcomes are handled by different objects.
                            DisplayUtils.showConfirmDialog(requireActivity2, new ConfirmCallback(confirmRequest), new CancelCallback(paymentOptionsFragment));
                            return;
                        }
                        return;
                    } else {
                        return;
                    }
                case 7:
                    ArticleMenuFragment articleMenuFragment = (ArticleMenuFragment) this.owner;
                    Boolean bool = (Boolean) obj;
                    ArticleMenuFragment.Companion menuCompanion = ArticleMenuFragment.Companion;
                    i_2.f(articleMenuFragment, "this$0");
                    // A null value is ignored; any non-null Boolean, true or false, runs the same
                    // path.
                    if (bool != null) {
                        // viewModel is read from the fragment again at each step and must already
                        // be set; any null read leads to i_2.n followed by throw null, a
                        // NullPointerException.
                        PublicationViewModel publicationViewModel = articleMenuFragment.viewModel;
                        if (publicationViewModel != null) {
                            // Null is passed to isAccessDenied.l before the free-read check,
                            // whatever that check returns.
                            publicationViewModel.isAccessDenied.l(null);
                            PublicationViewModel publicationViewModel2 = articleMenuFragment.viewModel;
                            if (publicationViewModel2 != null) {
                                // Only when canReadFree() is true is a NewspaperInfo built; it
                                // carries just the view model's cid and is opened with the flags
                                // false, true, true.
                                if (publicationViewModel2.canReadFree()) {
                                    NewspaperInfo newspaperInfo = new NewspaperInfo();
                                    PublicationViewModel publicationViewModel3 = articleMenuFragment.viewModel;
                                    if (publicationViewModel3 != null) {
                                        newspaperInfo.cid = publicationViewModel3.cid;
                                        articleMenuFragment.openNewspaper(newspaperInfo, false, true, true);
                                        return;
                                    }
                                    i_2.n("viewModel");
                                    throw null;
                                }
                                return;
                            }
                            i_2.n("viewModel");
                            throw null;
                        }
                        i_2.n("viewModel");
                        throw null;
                    }
                    return;
                case 8:
                    PublicationsHubFragment hubFragment = (PublicationsHubFragment) this.owner;
                    Boolean bool2 = (Boolean) obj;
                    PublicationsHubFragment.Companion hubCompanion = PublicationsHubFragment.Companion;
                    i_2.f(hubFragment, "this$0");
                    // Unlike case 7, this branch acts only on a null value; any non-null Boolean
                    // is ignored.
                    if (bool2 == null) {
                        PublicationsHubViewModel publicationsHubViewModel = hubFragment.viewModel;
                        if (publicationsHubViewModel != null) {
                            // The filter is rebuilt from the fragment's current state by
                            // buildFilter() and passed to filter.l; a null viewModel leads to
                            // i_2.n and throw null.
                            publicationsHubViewModel.filter.l(hubFragment.buildFilter());
                            return;
                        } else {
                            i_2.n("viewModel");
                            throw null;
                        }
                    } else {
                        return;
                    }
                case 9:
                    ResultsFragment resultsFragment = (ResultsFragment) this.owner;
                    FilterDataProvider.FilterData filterData = (FilterDataProvider.FilterData) obj;
                    ResultsFragment.Companion resultsCompanion = ResultsFragment.Companion;
                    i_2.f(resultsFragment, "this$0");
                    // The FilterData value is never read, so any emission, even null, triggers
                    // reload(null, false).
                    resultsFragment.reload(null, false);
                    return;
                case 10:
                    SearchFragment searchFragment = (SearchFragment) this.owner;
                    String str2 = (String) obj;
                    int i3 = SearchFragment.INITIAL_TAB_INDEX;
                    i_2.f(searchFragment, "this$0");
                    // flag is set for null or empty text, so only a message of at least one
                    // character is shown.
                    if (str2 == null || str2.length() == 0) {
                        flag = true;
                    }
                    if (!flag) {
                        // The duration argument 1 equals Toast.LENGTH_LONG; after the toast is
                        // shown, null is passed to errorMessage.l.
                        Toast.makeText(searchFragment.getActivity(), str2, 1).show();
                        SearchViewModel2 searchViewModel2 = searchFragment.viewModel;
                        if (searchViewModel2 != null) {
                            searchViewModel2.errorMessage.l(null);
                            return;
                        } else {
                            i_2.n("viewModel");
                            throw null;
                        }
                    } else {
                        return;
                    }
                case 11:
                    RadioFragment radioFragment = (RadioFragment) this.owner;
                    Boolean bool3 = (Boolean) obj;
                    RadioFragment.Companion radioCompanion = RadioFragment.Companion;
                    i_2.f(radioFragment, "this$0");
                    // The Boolean is never read, so any value, including null, starts the TTS data
                    // check; request code 10002 comes back with the result in the fragment's
                    // onActivityResult.
                    try {
                        radioFragment.startActivityForResult(new Intent("android.speech.tts.engine.CHECK_TTS_DATA"), 10002);
                        return;
                    } catch (Throwable th) {
                        Logger.INSTANCE.log(th);
                        return;
                    }
                default:
                    // Any type outside 0 to 11 lands here, so the owner must be a RadioViewModel
                    // and the value an Integer; a null Integer throws NullPointerException at
                    // intValue().
                    RadioViewModel radioViewModel = (RadioViewModel) this.owner;
                    Integer num = (Integer) obj;
                    int i4 = radioViewModel.limit;
                    int intValue = num.intValue();
                    // The remaining count is limit minus the value, floored at zero, and a limit
                    // of 0 always gives 0; for example, limit 10 with value 3 gives 7, while value
                    // 12 gives 0.
                    int max = i4 != 0 ? Math.max(0, radioViewModel.limit - intValue) : 0;
                    // The original value and the remaining count are sent together as a zn.h_2 on
                    // the view model's events channel, in the scope from getViewModelScope.
                    ChannelSender.send(radioViewModel.events, AppUtils.getViewModelScope(radioViewModel), new zn.h_2<>(num, Integer.valueOf(max)));
                    return;
            }
        }
    }
