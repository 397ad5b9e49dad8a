/*
 * Routes each value handed to accept to a handler on target, with the handler chosen by the kind
 * fixed at construction. The value may be a resource, an event, an error, a config or a server
 * response. Each branch casts target and the argument to the types it expects, so a mismatched
 * pairing throws ClassCastException when accept runs. Most branches forward, store or merely react
 * to the value. The two larger ones build the campaign screen from a CampaignConfig (kind 8) and
 * turn a purchase response into a Result (kind 28). Kinds outside 0 to 28 all reach the
 * ScreenViewModel error branch.
 */
package app.callbacks;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.h0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.evsanor.chinapress.android.R;
import com.evsanor.pressreader.android.core.GetIssuesResponse;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.analytics.customprofiles.CustomProfilesTracker;
import com.evsanor.pressreader.android.core.downloading.DownloadService;
import com.evsanor.pressreader.android.flow.base.FlowFragment;
import com.evsanor.pressreader.android.newspaperview.NewspaperViewNavigationPanel;
import com.evsanor.pressreader.android.oem.fragment.kym.KyMWebViewerLayout;
import com.evsanor.pressreader.android.thumbnail.NewspaperDownloadProgress;

import cn.Consumer;

import accounts.AccountFragment;
import accounts.ServiceFragment;

import advertising.AdsRepository;

import app.feed.ArticleRequests;

import app.article.Article;

import app.books.ServiceBookCache;

import bundle.hub.BundleHubViewModel;

import campaign.CampaignFragment;

import app.config.AppServices;
import campaigndata.CampaignConfig;
import campaigndata.CampaignDetails;

import collection.viewmodel.CollectionViewModel;

import app.account.ErrorResult;
import app.account.Resource;
import app.account.Result;
import common.ServiceProfile;
import app.account.ServiceReachabilityManager;
import app.account.Success;
import app.account.UserAccount;

import app.config.AppConfig;

import app.events.DialogActions;

import app.di4.AppContainer;

import dialogs.ButtonActions;

import app.dispatch.CallbackDispatcher;

import app.downloads.DownloadManager;

import app.events.AppReadyEvent;
import app.events.CatalogEvent;
import app.notifications.ServiceEvent;

import favorites.FavoriteUpdatedEvent;

import flowevents.FlowEvents;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import listing.ViewModel;

import feed.ListItem;

import loader.ListLoader;

import app.logging.Logger;

import login.ErrorObserver;
import app.login.LoginSubscriber;

import kotlin.jvm.internal.Intrinsics;

import app.base.StateViewModel;

import mylibrary.MyLibraryGroup;

import network.ApiResponse;

import publications.list.PublicationsViewModel;

import purchase.PurchaseState;
import purchase.PurchaseViewModel;

import remote.IRemoteServices;
import remote.RemoteServicesRegistry;

import requests.RequestHandler;

import responses.ErrorResponse;
import responses.ResponseEvent;
import responses.XmlResponse;

import screen.LoadingEvent;
import screen.ScreenState;
import screen.ScreenViewModel;

import servicestore.ServiceRepository;

import startup.ReadyHandler;

import thumbnails.ThumbnailView;

import toolbar.ToolbarModel;

import app.analytics2.FirebaseTracker;
import app.analytics2.FirebaseTracker2;
import tracking.ServiceTracker;

import tuple.ValuePair;

import app.xml.XmlNode;

import zn.Pair;

/**
 * Consumer whose behaviour is selected by {@code kind} and applied to {@code target}.
 */
public final class ResultConsumer implements Consumer {
    /**
     * Set once in the constructor: 0 to 28 select explicit cases, and any other value selects the
     * ScreenViewModel error branch.
     */
    public final int kind;
    /**
     * Its required type depends on kind, for example a LoadingViewModel for 0, a
     * CountDownLatch-free String service name for 15, or a Service for 16.
     */
    public final Object target;

    /**
     * The target comes first and the kind second, the reverse of the field order.
     */
    public ResultConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                LoadingViewModel this$0 = (LoadingViewModel) this.target;
                Resource it = (Resource) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // A resource that arrives while the view model has no request is dropped rather
                // than passed to result.
                if (this$0.request != null) {
                    this$0.result.m(it);
                    return;
                }
                return;
            case 1:
                AccountFragment this$02 = (AccountFragment) this.target;
                ValuePair it2 = (ValuePair) obj;
                int i = AccountFragment.REQUEST_CODE;
                Objects.requireNonNull(this$02);
                // The pair's first element becomes the fragment's account before updateView runs,
                // so the redraw sees the new account.
                this$02.userAccount = (UserAccount) it2.first;
                SparseArray sparseArray = (SparseArray) it2.second;
                this$02.updateView();
                return;
            case 2:
                ServiceFragment this$03 = (ServiceFragment) this.target;
                Service service = (Service) obj;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // The emitted Service is not inspected; any emission triggers a refresh.
                this$03.refresh();
                return;
            case 3:
                ErrorObserver this$04 = (ErrorObserver) this.target;
                Throwable th = (Throwable) obj;
                // The progress indicator is hidden before onError, so error handling starts with
                // it already gone.
                this$04.progress.hide();
                this$04.onError(th);
                return;
            case 4:
                RequestHandler.Callback callback = (RequestHandler.Callback) this.target;
                Throwable throwable = (Throwable) obj;
                Intrinsics.checkNotNullParameter(callback, "$callback");
                Intrinsics.checkNotNullParameter(throwable, "throwable");
                // The throwable is logged before the callback runs, so it is recorded even if
                // onFailure throws.
                Logger.INSTANCE.error(throwable);
                String message = throwable.getMessage();
                // A throwable without a message still reaches the callback, with the fixed text
                // "Error is null" as the failure reason.
                if (message == null) {
                    message = "Error is null";
                }
                callback.onFailure(message);
                return;
            case 5:
                ServiceTracker this$05 = (ServiceTracker) this.target;
                AppReadyEvent it3 = (AppReadyEvent) obj;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                // Only the service carried by the ready event is passed on; the rest of the event
                // is ignored.
                this$05.onServiceChanged(it3.service);
                return;
            case 6:
                FirebaseTracker this$06 = (FirebaseTracker) this.target;
                CatalogEvent it4 = (CatalogEvent) obj;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                // Any catalog event re-identifies the user; the event's content is not read.
                this$06.identifyUser();
                return;
            case 7:
                FirebaseTracker2 this$07 = (FirebaseTracker2) this.target;
                CatalogEvent it5 = (CatalogEvent) obj;
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                // Same trigger as kind 6, but rebuilds user properties on the second tracker.
                this$07.buildUserProperties();
                return;
            case 8:
                CampaignFragment this$08 = (CampaignFragment) this.target;
                CampaignConfig config = (CampaignConfig) obj;
                // The config is kept on the fragment before the rest of the screen is built from
                // it.
                this$08.config = config;
                String sponsorId = config.sponsor.id;
                IRemoteServices remoteServices = null;
                // The sponsor id selects a provider factory; an unknown sponsor leaves
                // remoteServices null.
                if (RemoteServicesRegistry.providers.containsKey(sponsorId)) {
                    remoteServices = RemoteServicesRegistry.providers.get(sponsorId).create();
                }
                this$08.remoteServices = remoteServices;
                // Without remote services the loading view is hidden (8 is View.GONE), a short
                // connection-error toast is shown and the screen is closed. Set-up below still
                // continues in that case.
                if (remoteServices != null) {
                    this$08.contentView.post(new androidx.activity.c_2(this$08, 5));
                } else {
                    this$08.loadingView.setVisibility(8);
                    Toast.makeText(this$08.getActivity(), R.string.error_connection, 0).show();
                    this$08.closeScreen();
                }
                // A LoginSubscriber of kind 3 on this fragment receives the AppServices stream.
                this$08.disposables.b(AppServices.stream().m(an.a_2.a()).n(new LoginSubscriber(this$08, 3)));
                // An empty backgroundColor falls back to -16777216, which is 0xFF000000 or opaque
                // black. OR-ing with the same mask forces full alpha, so "#80123456" becomes
                // 0xFF123456. A non-empty but unparseable string makes Color.parseColor throw.
                int parseColor = (!TextUtils.isEmpty(config.backgroundColor) ? Color.parseColor(config.backgroundColor) : -16777216) | (-16777216);
                this$08.contentView.setBackgroundColor(parseColor);
                View view = this$08.gradientView;
                GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TOP_BOTTOM;
                // Gradient from the fully transparent background colour to the opaque one
                int[] iArr = {parseColor & 0xffffff, parseColor};
                // For 0xFF123456 the top end is 0x00123456 and the bottom end is 0xFF123456.
                view.setBackground(new GradientDrawable(orientation, iArr));
                // With no image URL the container is hidden. Otherwise it is shown, and a
                // CallbackDispatcher of kind 1 receives both the fragment and the config.
                if (TextUtils.isEmpty(config.imageUrl)) {
                    this$08.imageContainer.setVisibility(8);
                } else {
                    this$08.imageContainer.setVisibility(0);
                    this$08.disposables.b(AppServices.stream().m(an.a_2.a()).n(new CallbackDispatcher(this$08, config, 1)));
                }
                // One textColor value is applied to the title, subtitle and footer alike.
                this$08.titleView.setTextColor(config.textColor);
                this$08.subtitleView.setTextColor(config.textColor);
                this$08.footerView.setTextColor(config.textColor);
                this$08.titleView.setText(config.title);
                // An empty subtitle hides its view instead of showing blank text.
                if (!TextUtils.isEmpty(config.subtitle)) {
                    this$08.subtitleView.setText(config.subtitle);
                } else {
                    this$08.subtitleView.setVisibility(8);
                }
                // The action button is visible only when status is exactly 40.
                this$08.actionButton.setVisibility(config.status != 40 ? 8 : 0);
                // Falls back to the pressreader_main_green resource when buttonColor is empty; a
                // non-empty value must parse as a colour.
                this$08.actionButton.setBackgroundColor(TextUtils.isEmpty(config.buttonColor) ? this$08.getResources().getColor(R.color.pressreader_main_green) : Color.parseColor(config.buttonColor));
                // The all-issues-claimed dialog is built only while the fragment has an activity
                // and the campaign is not at status 40 or has no issues left. Status 40 with 3
                // issues left builds no dialog, while status 40 with 0 left, or any other status,
                // builds one.
                if (this$08.getActivity() != null && (config.status != 40 || config.issuesLeft == 0)) {
                    FragmentActivity activity = this$08.getActivity();
                    androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(activity);
                    builder.j(R.string.campaign_all_issues_claimed);
                    builder.c(R.string.campaign_all_issues_claimed_description);
                    builder.g(R.string.close, new ButtonActions(this$08, 1));
                    // The hotspots button is added only when the configuration's hotSpotsEnabled
                    // feature flag is on.
                    if (AppContainer.getInstance().getConfiguration().features.hotSpotsEnabled) {
                        builder.d(R.string.hotspots, new ButtonActions(this$08, 2));
                    }
                    builder.l();
                    return;
                }
                return;
            case 9:
                ServiceReachabilityManager this$09 = (ServiceReachabilityManager) this.target;
                Boolean it6 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this$09, "this$0");
                // Only re-check while someone is observing reachability
                if (this$09.reachabilitySubject.s.hasObservers()) {
                    // The emitted Boolean is not read; the check is scheduled from the manager's
                    // own state.
                    ServiceReachabilityManager.scheduleReachabilityCheck(this$09);
                    return;
                }
                return;
            case 10:
                AdsRepository this$010 = (AdsRepository) this.target;
                Map it7 = (Map) obj;
                Intrinsics.checkNotNullParameter(this$010, "this$0");
                // The received map goes to adsSubject unchanged.
                this$010.adsSubject.c(it7);
                return;
            case 11:
                Article article = (Article) this.target;
                CustomProfilesTracker tracker = (CustomProfilesTracker) obj;
                Intrinsics.checkNotNullParameter(article, "$article");
                Objects.requireNonNull(tracker);
                // Reports the "article.detailed" event for the article's issue, pairing the
                // placeholder "{articleId}" with the article's id.
                tracker.track("article.detailed", article.issue, new Pair<>("{articleId}", article.articleId));
                return;
            case 12:
                ViewModel this$011 = (ViewModel) this.target;
                Throwable it8 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(this$011, "this$0");
                h0_2<Resource<List<ListItem>>> itemsLiveData = this$011.items;
                // A null throwable is rejected here before it is converted with the view model's
                // resourcesManager.
                Intrinsics.checkNotNullExpressionValue(it8, "throwable");
                itemsLiveData.l(mo.h_2.I1(it8, this$011.resourcesManager));
                return;
            case 13:
                AppConfig this$012 = (AppConfig) this.target;
                String it9 = (String) obj;
                Intrinsics.checkNotNullParameter(this$012, "this$0");
                // The latest string replaces any earlier value; no check is made on it.
                this$012.value = it9;
                return;
            case 14:
                DownloadService this$013 = (DownloadService) this.target;
                DownloadManager.Event downloadEvent = (DownloadManager.Event) obj;
                // Every download-manager event starts processing of a freshly created request with
                // false as the second argument; the event itself is not examined.
                this$013.process(DownloadService.Request.create(), false);
                return;
            case 15:
                String service2 = (String) this.target;
                Article article2 = (Article) obj;
                // Each emitted article is added to the static ArticleRequests.articles collection,
                // keyed by the captured service name and the article. That collection is shared by
                // every consumer of this kind.
                ArticleRequests.articles.add(new ArticleRequests.ArticleKey(service2, article2));
                return;
            case 16:
                Service service3 = (Service) this.target;
                ServiceProfile it10 = (ServiceProfile) obj;
                Intrinsics.checkNotNullParameter(service3, "$service");
                // The repository is written only when name, data or id differ. areEqual treats two
                // nulls as equal, so a repeated identical profile, nulls included, causes no
                // write.
                if (!Intrinsics.areEqual(service3.profileName, it10.name) || !Intrinsics.areEqual(service3.profileData, it10.data) || !Intrinsics.areEqual(service3.profileId, it10.id)) {
                    service3.profileId = it10.id;
                    service3.profileName = it10.name;
                    service3.profileData = it10.data;
                    ServiceRepository.update(service3);
                    return;
                }
                return;
            case 17:
                ServiceBookCache this$014 = (ServiceBookCache) this.target;
                ServiceEvent serviceApp = (ServiceEvent) obj;
                Intrinsics.checkNotNullParameter(this$014, "this$0");
                // Subscribers of this service's subject first receive an empty resource, and only
                // then does fetchServiceBooks start loading books for that service.
                this$014.getSubject(serviceApp.service).onNext(new Resource.Empty<>());
                this$014.fetchServiceBooks(serviceApp.service);
                return;
            case 18:
                ReadyHandler this$015 = (ReadyHandler) this.target;
                AppReadyEvent it11 = (AppReadyEvent) obj;
                Intrinsics.checkNotNullParameter(this$015, "this$0");
                // The event's content is not read; each ready event calls handleReady.
                this$015.handleReady();
                return;
            case 19:
                ListLoader this$016 = (ListLoader) this.target;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(this$016, "this$0");
                // Any list emission, including an empty one, clears the loading flag; the list
                // contents are not used here.
                this$016.loading = false;
                return;
            case 20:
                FlowFragment this$017 = (FlowFragment) this.target;
                FlowEvents.Update it12 = (FlowEvents.Update) obj;
                Intrinsics.checkNotNullParameter(this$017, "this$0");
                RecyclerView recyclerView = this$017.recyclerView;
                RecyclerView.Adapter adapter;
                // Nothing is redrawn when the recycler view or its adapter is null. Otherwise the
                // whole adapter is notified, not a single item.
                if (recyclerView != null && (adapter = recyclerView.getAdapter()) != null) {
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 21:
                // Both the panel and the resource are passed straight to the static handler.
                NewspaperViewNavigationPanel.handleResource((NewspaperViewNavigationPanel) this.target, (Resource) obj);
                return;
            case 22:
                CollectionViewModel this$018 = (CollectionViewModel) this.target;
                Throwable th2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(this$018, "this$0");
                h0_2 stateLiveData = this$018.itemsState;
                Intrinsics.checkNotNullExpressionValue(th2, "it");
                // Same conversion as kind 12, but the result goes into itemsState rather than an
                // items list.
                stateLiveData.l(mo.h_2.I1(th2, this$018.resourcesManager));
                return;
            case 23:
                NewspaperDownloadProgress this$019 = (NewspaperDownloadProgress) this.target;
                MyLibraryGroup mylibraryGroup = (MyLibraryGroup) obj;
                Intrinsics.checkNotNullParameter(this$019, "$progress");
                // The group replaces whatever the progress view held before.
                this$019.setMylibraryGroup(mylibraryGroup);
                return;
            case 24:
                // Both the layout and the throwable are passed straight to the static showError.
                KyMWebViewerLayout.showError((KyMWebViewerLayout) this.target, (Throwable) obj);
                return;
            case 25:
                PublicationsViewModel this$021 = (PublicationsViewModel) this.target;
                AppReadyEvent appReadyEvent = (AppReadyEvent) obj;
                Intrinsics.checkNotNullParameter(this$021, "this$0");
                // Sections load only for a non-null event whose service is non-null and active. An
                // event with no service, or an inactive one, is ignored.
                if (appReadyEvent != null) {
                    Service service4 = appReadyEvent.service;
                    boolean z2 = false;
                    if (service4 != null && service4.active) {
                        z2 = true;
                    }
                    if (z2) {
                        this$021.loadSections();
                        return;
                    }
                    return;
                }
                return;
            case 26:
                BundleHubViewModel this$022 = (BundleHubViewModel) this.target;
                AppReadyEvent it14 = (AppReadyEvent) obj;
                Intrinsics.checkNotNullParameter(this$022, "this$0");
                // Any ready event refreshes the hub; its service is not checked, unlike kind 25.
                this$022.refresh();
                return;
            case 27:
                ToolbarModel this$023 = (ToolbarModel) this.target;
                FavoriteUpdatedEvent updatedFavoriteEvent = (FavoriteUpdatedEvent) obj;
                Intrinsics.checkNotNullParameter(this$023, "this$0");
                // An added id is put into favorites and a removed one taken out. The whole updated
                // collection then goes to favoritesSubject, not just the changed id.
                if (updatedFavoriteEvent.added) {
                    this$023.favorites.add(updatedFavoriteEvent.id);
                } else {
                    this$023.favorites.remove(updatedFavoriteEvent.id);
                }
                this$023.favoritesSubject.c(this$023.favorites);
                return;
            case 28:
                PurchaseViewModel this$024 = (PurchaseViewModel) this.target;
                ResponseEvent responseEvent = (ResponseEvent) obj;
                Intrinsics.checkNotNullParameter(this$024, "this$0");
                h0_2<Result> resultLiveData = this$024.purchaseResult;
                ApiResponse response = responseEvent.response;
                // An ErrorResponse becomes an ErrorResult carrying its error. Any other response
                // becomes a Success wrapping a PurchaseState.
                boolean isError = response instanceof ErrorResponse;
                Result result;
                if (isError) {
                    ErrorResponse errorResponse = isError ? (ErrorResponse) response : null;
                    Object error = errorResponse != null ? errorResponse.error : null;
                    result = new ErrorResult<>(error);
                } else {
                    // A response that is not an XmlResponse, or that has no receipts child or no
                    // children, leaves newOrder null and so yields NoNewOrder.
                    XmlResponse xmlResponse = response instanceof XmlResponse ? (XmlResponse) response : null;
                    XmlNode jsonResponse = xmlResponse != null ? xmlResponse.root : null;
                    // Look for a receipt flagged as a new order
                    XmlNode newOrder = null;
                    XmlNode receipts;
                    ArrayList<XmlNode> children;
                    if (jsonResponse != null && (receipts = jsonResponse.child("receipts")) != null && (children = receipts.children) != null) {
                        Iterator<XmlNode> iterator = children.iterator();
                        while (iterator.hasNext()) {
                            XmlNode next = iterator.next();
                            // The first receipt whose is-new-order attribute equals "1" is taken,
                            // and later receipts are not checked.
                            if (Intrinsics.areEqual(next.attributes.get("is-new-order"), "1")) {
                                newOrder = next;
                                break;
                            }
                        }
                    }
                    PurchaseState state;
                    if (newOrder == null) {
                        state = PurchaseState.NoNewOrder.INSTANCE;
                    } else {
                        // _getIssueResponse must be set before a new order arrives; if it is
                        // missing, a Kotlin UninitializedPropertyAccessException is thrown.
                        GetIssuesResponse value = this$024._getIssueResponse;
                        if (value == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("_getIssueResponse");
                            throw null;
                        }
                        // hasIssues picks between WithIssues and WithoutIssues, and both carry the
                        // same response object.
                        if (value.hasIssues) {
                            state = new PurchaseState.WithIssues(value);
                        } else {
                            state = new PurchaseState.WithoutIssues(value);
                        }
                    }
                    result = new Success<>(state);
                }
                // Error and success paths both end here, so every response event produces exactly
                // one value for purchaseResult.
                resultLiveData.l(result);
                return;
            default:
                StateViewModel this$025 = (ScreenViewModel) this.target;
                Throwable it16 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(this$025, "this$0");
                // The current state is read only after the LoadingEvent dispatch, and the state
                // merged with the ErrorResult is written last.
                this$025.dispatch(new LoadingEvent(false));
                ScreenState screenState = ScreenState.withResult((ScreenState) this$025.state.getValue(), new ErrorResult<>(it16));
                this$025.mutableState.setValue(screenState);
                return;
        }
    }
}
