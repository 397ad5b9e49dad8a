/*
 * Routes one incoming value to one of many unrelated handlers, chosen by the kind number and the
 * target object given at construction. accept casts target and value to the types that kind
 * expects and runs that branch. Any kind without its own case, negative ones included, falls to
 * the default branch, which posts a video comment. The instance holds no mutable state of its own,
 * and every change it makes lands on the target. SignUpPresenter builds one with kind 0 and passes
 * it, named onError, when it subscribes. The kind, target type and value type must match, or the
 * casts throw ClassCastException.
 */
package app.onboarding;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.widget.Toast;

import androidx.lifecycle.g0_2;
import androidx.lifecycle.h0_2;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evsanor.chinapress.android.R;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.core.net.ServiceRequest;
import com.evsanor.pressreader.android.core.net.exception.JsonException;
import com.evsanor.pressreader.android.pageslider.PageSliderLoader;
import com.evsanor.pressreader.android.pageslider.PageSliderView;
import com.evsanor.pressreader.android.publications.model.PublicationsSearchQuery;
import com.evsanor.pressreader.android.publications.model.PublicationsSearchResult;
import com.evsanor.pressreader.android.reading.nativeflow.comments.AddCommentView;

import actions.ActionConsumer;

import app.di4.AppContainer;

import com.evsanor.pressreader.android.core.net.AuthService;

import app.auth.AuthorizationPresenter;

import app.books.ServiceBookCache;

import app.collection.CollectionFragment;

import app.account.Optional;
import app.account.Resource;

import consumers.SearchResultConsumer;

import app.article.Article;
import app.article.Page;

import app.accounts.consent.SearchResultMapper;

import app.billing.ActionDispatcher;

import errors.ErrorToaster;

import app.events.AppReadyEvent;
import app.events.CatalogEvent;
import app.events.CollectionChange;
import app.events.ConfigEvent;
import app.events.SectionsEvent;
import app.events.ServiceBooksEvent;
import dd.SessionEvent;

import util.StreamUtils;

import homefeed.HomeFeedAction;
import homefeed.HomeFeedPresenter;

import app.hub.events.HubViewModel;

import notifications.NotificationPresenter;

import onboarding.OnboardingStatusController;
import onboarding.StatusObserver;

import payment.PaymentPresenter;

import articlemenu.ArticleActionsPopup;

import presenter.BasePresenter;

import progress.ProgressController;

import publications.list.PublicationsViewModel;

import radio.ErrorAction;
import radio.ImagePresenter;
import radio.RadioPresenter;

import requests.FeedConstants;

import app.home.MultipleRssHomeFragment;

import runnables.ShowPagesTask;

import app.issues.PublicationsSearchModel;

import app.search.SearchViewModel;

import catalog.services.ServiceListLoader;

import subscription.SubscriptionPresenter;

import toolbar.ToolbarModel;

import toolbarevents.ToolbarAction;

import app.analytics2.FirebaseTracker;
import tracking.ServiceTracker;

import video.VideoUrlParser;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.zip.ZipFile;

public final class ConsumerDispatcher implements cn.e_2 {
	/**
	 * Picks the branch in accept and is fixed for the life of the instance.
	 */
	public final int kind;

	/**
	 * Receiver of the chosen branch. Its runtime type must be the one that branch casts to; kind
	 * 7, for example, needs a SubscriptionPresenter.
	 */
	public final Object target;

	public ConsumerDispatcher(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void accept(Object value) {
		boolean isNew = false;
		switch (this.kind) {
			// Publishes the failure as an Error state through the presenter's mutable state.
			case 0:
				BasePresenter signUpPresenter = (SignUpPresenter) this.target;
				Throwable error = (Throwable) value;
				mo.i_2.f(signUpPresenter, "this$0");
				signUpPresenter.mutableState.setValue(new SignUpState.Error(error));
				return;
			// Shows a long toast with the generic network error text. A JsonException replaces
			// that text with its own message, and a JsonException with a null message shows an
			// empty toast.
			case 1:
				ErrorToaster toaster = (ErrorToaster) this.target;
				Throwable networkError = (Throwable) value;
				Objects.requireNonNull(toaster);
				String string = AppContainer.getInstance().context.getString(R.string.error_network_error);
				mo.i_2.e(string, "getInstance().context.ge\u2026ring.error_network_error)");
				if (networkError instanceof JsonException) {
					String message = networkError.getMessage();
					if (message == null) {
						message = "";
					}
					string = message;
				}
				Toast.makeText(toaster.view.getContext(), string, 1).show();
				return;
			// Reads a login response. {"authKey":"k","IsUserNew":true} calls onSuccess("k", true).
			// A null element, a missing authKey and a JSON-null authKey all report onError with
			// the same message.
			case 2:
				final AuthService.LoginCallback callback = (AuthService.LoginCallback) this.target;
				JsonElement element = (JsonElement) value;
				mo.i_2.f(callback, "$callback");
				if (element != null) {
					JsonObject asJsonObject = element.getAsJsonObject();
					JsonElement authKey = asJsonObject.get("authKey");
					// Either spelling of the new-user flag counts, but only when it is present and
					// true.
					if (asJsonObject.has("isUserNew") && asJsonObject.get("isUserNew").getAsBoolean() || (asJsonObject.has("IsUserNew") && asJsonObject.get("IsUserNew").getAsBoolean())) {
						isNew = true;
					}
					if (authKey != null && !authKey.isJsonNull()) {
						String asString = authKey.getAsString();
						mo.i_2.e(asString, "authKey.asString");
						callback.onSuccess(asString, isNew);
						return;
					}
				}
				callback.onError("Error is null");
				return;
			// On app ready, refreshes the tracker; the event's contents are not read.
			case 3:
				FirebaseTracker firebaseTracker = (FirebaseTracker) this.target;
				AppReadyEvent trackerEvent = (AppReadyEvent) value;
				mo.i_2.f(firebaseTracker, "this$0");
				firebaseTracker.refresh();
				return;
			case 4:
				androidx.recyclerview.widget.g_2.d(this.target);
				AppReadyEvent ignoredEvent = (AppReadyEvent) value;
				mo.i_2.f((Object) null, "this$0");
				throw null;
			// On app ready, refreshes the tracker; the event's contents are not read.
			case 5:
				ServiceTracker serviceTracker = (ServiceTracker) this.target;
				AppReadyEvent serviceTrackerEvent = (AppReadyEvent) value;
				mo.i_2.f(serviceTracker, "this$0");
				serviceTracker.refresh();
				return;
			// Any session event hides the progress; the event itself is not read.
			case 6:
				ProgressController progressController = (ProgressController) this.target;
				SessionEvent sessionEvent = (SessionEvent) value;
				progressController.showProgress(false);
				return;
			// Loads the subscription only when the flag is true and none is held yet. A false flag
			// or an existing subscription does nothing, and a null Boolean throws when it is
			// unboxed.
			case 7:
				SubscriptionPresenter subscriptionPresenter = (SubscriptionPresenter) this.target;
				Boolean bool = (Boolean) value;
				int requestCode = SubscriptionPresenter.REQUEST_CODE;
				Objects.requireNonNull(subscriptionPresenter);
				if (bool.booleanValue() && subscriptionPresenter.subscription == null) {
					subscriptionPresenter.loadSubscription();
					return;
				}
				return;
			case 8:
				((dt.a_2.a_3) this.target).d((Throwable) value);
				return;
			// Stores the service and ends progress before checking activation. notifyResult runs
			// only for an activated service; otherwise progress ends with no result reported.
			case 9:
				AuthorizationPresenter authorizationPresenter = (AuthorizationPresenter) this.target;
				Service service = (Service) value;
				authorizationPresenter.currentService = service;
				authorizationPresenter.endProgress();
				if (service.isActivated()) {
					authorizationPresenter.notifyResult(true, service);
					return;
				}
				return;
			// Needs at least three elements, passed in order: {4, 3, 2} becomes setGridSize(4, 3,
			// 2). A shorter array throws ArrayIndexOutOfBoundsException.
			case 10:
				Article article = (Article) this.target;
				int[] iArr = (int[]) value;
				article.setGridSize(iArr[0], iArr[1], iArr[2]);
				return;
			// Pushes the event's value as a Success resource to the subject for its key. Events
			// for keys with no subject are dropped.
			case 11:
				ServiceBookCache serviceBookCache = (ServiceBookCache) this.target;
				ServiceBooksEvent booksEvent = (ServiceBooksEvent) value;
				mo.i_2.f(serviceBookCache, "this$0");
				io.reactivex.rxjava3.subjects.BehaviorSubject subject = serviceBookCache.getSubject(booksEvent.key);
				if (subject != null) {
					subject.onNext(new Resource.Success<>(booksEvent.value, false));
					return;
				}
				return;
			// Any config event sends a Refresh action to the home feed.
			case 12:
				BasePresenter homeFeedPresenter = (HomeFeedPresenter) this.target;
				ConfigEvent configEvent = (ConfigEvent) value;
				mo.i_2.f(homeFeedPresenter, "this$0");
				homeFeedPresenter.sendEvent(HomeFeedAction.Refresh.INSTANCE);
				return;
			// Reloads notifications and hands the result to ActionConsumer kind 16.
			case 13:
				NotificationPresenter notificationPresenter = (NotificationPresenter) this.target;
				zn.h_2 unit = (zn.h_2) value;
				mo.i_2.f(notificationPresenter, "this$0");
				notificationPresenter.load().u(an.a_2.a()).F(vn.a_2.c).C(new ActionConsumer(notificationPresenter, 16));
				return;
			// Logs the error before dismissing the dialog.
			case 14:
				Dialog dialog = (AlertDialog) this.target;
				Throwable th = (Throwable) value;
				dt.a_2.a.d(th);
				dialog.dismiss();
				return;
			// Refreshes the collection named in the change event.
			case 15:
				CollectionFragment collectionFragment = (CollectionFragment) this.target;
				CollectionChange collectionChange = (CollectionChange) value;
				CollectionFragment.Companion collectionCompanion = CollectionFragment.Companion;
				mo.i_2.f(collectionFragment, "this$0");
				collectionFragment.refreshArticle(collectionChange.collection);
				return;
			// Notifies the pager adapter so its pages are rebuilt; the Boolean is not read.
			case 16:
				MultipleRssHomeFragment rssHomeFragment = (MultipleRssHomeFragment) this.target;
				Boolean bool2 = (Boolean) value;
				MultipleRssHomeFragment.Companion rssCompanion = MultipleRssHomeFragment.Companion;
				mo.i_2.f(rssHomeFragment, "this$0");
				androidx.viewpager.widget.PagerAdapter pagerAdapter = rssHomeFragment.pagerAdapter;
				if (pagerAdapter != null) {
					pagerAdapter.notifyDataSetChanged();
					return;
				} else {
					mo.i_2.n("pagerAdapter");
					throw null;
				}
			// Turns the failure into the loader's services state, using its resources manager.
			case 17:
				ServiceListLoader serviceListLoader = (ServiceListLoader) this.target;
				Throwable th2 = (Throwable) value;
				mo.i_2.f(serviceListLoader, "this$0");
				mo.i_2.e(th2, "it");
				serviceListLoader.servicesState = mo.h_2.I1(th2, serviceListLoader.resourcesManager);
				return;
			case 18:
				HubViewModel hubViewModel = (HubViewModel) this.target;
				CatalogEvent catalogEvent = (CatalogEvent) value;
				mo.i_2.f(hubViewModel, "this$0");
				android.support.v4.media.c_2.f(hubViewModel.hubLiveData);
				return;
			// Any sections event makes the view model reload its sections.
			case 19:
				PublicationsViewModel publicationsViewModel = (PublicationsViewModel) this.target;
				SectionsEvent sectionsEvent = (SectionsEvent) value;
				mo.i_2.f(publicationsViewModel, "this$0");
				publicationsViewModel.loadSections();
				return;
			// Sets the flag and emits TRUE on the visibility stream, so direct readers and stream
			// observers see the same value.
			case 20:
				ToolbarModel toolbarModel = (ToolbarModel) this.target;
				ToolbarAction toolbarAction = (ToolbarAction) value;
				mo.i_2.f(toolbarModel, "this$0");
				toolbarModel.visible = true;
				toolbarModel.visibility.c(Boolean.TRUE);
				return;
			// Fetches the onboarding status only when the new service is registered, a previous
			// service is set and onboarding is enabled in settings. A null event or a null service
			// skips the fetch.
			case 21:
				OnboardingStatusController onboardingController = (OnboardingStatusController) this.target;
				AppReadyEvent appReadyEvent = (AppReadyEvent) value;
				OnboardingStatusController.Companion onboardingCompanion = OnboardingStatusController.instance;
				mo.i_2.f(onboardingController, "this$0");
				Service changedService = null;
				if (appReadyEvent != null) {
					changedService = appReadyEvent.service;
				}
				if (changedService != null && changedService.isRegistered() && appReadyEvent.previousService != null
						&& AppContainer.getInstance().getOnboardingSettings().isEnabled()) {
					StatusObserver statusObserver = StatusObserver.INSTANCE;
					onboardingController.fetchStatus(changedService, onboardingController.disposables, statusObserver);
					return;
				}
				return;
			// Closes the previous zip file before adopting the new one, then evicts each cached
			// page entry marked released. If any were evicted, it posts a ShowPagesTask with their
			// keys.
			case 22:
				PageSliderLoader loader = (PageSliderLoader) this.target;
				ZipFile zipFile = (ZipFile) value;
				StreamUtils.closeQuietly(loader.zipFile);
				loader.zipFile = zipFile;
				ArrayList arrayList = new ArrayList();
				// Entries are copied into a LinkedHashMap under the cache lock, so the loop walks
				// a snapshot while cache.remove is called on the live cache.
				synchronized (loader.cache) {
					androidx.collection.LruCache<Page, PageSliderLoader.PageEntry> cache = loader.cache;
					LinkedHashMap linkedHashMap;
					// Locking the same cache again is allowed, because Java monitors are
					// re-entrant.
					synchronized (cache) {
						linkedHashMap = new LinkedHashMap(cache.snapshot());
					}
					for (PageSliderLoader.PageEntry pageEntry : (Collection<PageSliderLoader.PageEntry>) linkedHashMap.values()) {
						if (pageEntry.released) {
							arrayList.add(pageEntry.key);
							loader.cache.remove(pageEntry.key);
						}
					}
				}
				if (!arrayList.isEmpty()) {
					// The loader must also be a PageSliderView.Listener, or this cast throws.
					PageSliderView.Listener listener = (PageSliderView.Listener) loader;
					// Posting runs the page update on the view handler's thread instead of the
					// caller's.
					listener.view.handler.post(new ShowPagesTask(listener, arrayList, 3));
					return;
				}
				return;
			// Shows progress only while nothing is loaded, then loads the event's new service.
			case 23:
				PaymentPresenter paymentPresenter = (PaymentPresenter) this.target;
				AppReadyEvent paymentEvent = (AppReadyEvent) value;
				mo.i_2.f(paymentPresenter, "this$0");
				paymentPresenter.progressVisible.l(!paymentPresenter.hasData());
				paymentPresenter.loadService(paymentEvent.service);
				return;
			// Empty text cancels and resets the search. Otherwise a search runs only when the text
			// or the sorting differs from the current filter, so the same query twice does
			// nothing.
			case 24:
				PublicationsSearchModel searchModel = (PublicationsSearchModel) this.target;
				PublicationsSearchQuery publicationsSearchQuery = (PublicationsSearchQuery) value;
				mo.i_2.f(searchModel, "this$0");
				if (publicationsSearchQuery.getText().length() == 0) {
					searchModel.cancelSearches();
					searchModel.resetSearch();
				} else if (!mo.i_2.a(searchModel.filter.text, publicationsSearchQuery.getText()) || searchModel.sorting != publicationsSearchQuery.getSorting()) {
					searchModel.sorting = publicationsSearchQuery.getSorting();
					String text = publicationsSearchQuery.getText();
					// Uses the filter's first service, falling back to the current local service.
					// With neither, no search runs.
					Service service2 = !searchModel.filter.services.isEmpty() ? searchModel.filter.services.get(0) : AppContainer.getInstance().getLocalBooks().getCurrentService();
					if (service2 != null) {
						// A clone is edited and then stored as the new filter, replacing it as a
						// whole.
						NewspaperFilter filter = searchModel.filter.clone();
						filter.text = text;
						filter.setService(service2);
						searchModel.filter = filter;
						// Earlier searches are cancelled before the new one starts, so their
						// results cannot arrive after it.
						searchModel.cancelSearches();
						// The current result is republished as a copy, and the same copy is handed
						// to both result handlers below.
						Resource<PublicationsSearchResult> currentResult = searchModel.results.d();
						Object copy = null;
						if (currentResult != null) {
							copy = Resource.copy$default(currentResult, null, false, 3, null);
						}
						if (copy != null) {
							((h0_2) searchModel.results).l(copy);
						}
						// A null text is sent as an empty string.
						zm.u_2 searchSingle = searchModel.repository.searchPublications(service2, text == null ? "" : text, 0, searchModel.sorting).y();
						SearchResultMapper mapper = new SearchResultMapper(filter, searchModel, 3);
						zm.u_2 mappedSingle = new mn.q<>(searchSingle, mapper).u(an.a_2.a());
						SearchResultConsumer resultConsumer = new SearchResultConsumer(searchModel, copy, 6);
						ActionDispatcher errorDispatcher = new ActionDispatcher(searchModel, copy, 7);
						gn.g_2 searchObserver = new gn.g_2<>(resultConsumer, errorDispatcher);
						mappedSingle.c(searchObserver);
						// Replaces the stored handle with the handle of this search.
						searchModel.searchDisposable = searchObserver;
						return;
					}
					return;
				}
				return;
			// Puts the current local service back on the paging filter and reruns the search with
			// the text already there. With no current service, nothing runs.
			case 25:
				SearchViewModel searchViewModel = (SearchViewModel) this.target;
				SectionsEvent searchSectionsEvent = (SectionsEvent) value;
				mo.i_2.f(searchViewModel, "this$0");
				Service service3 = AppContainer.getInstance().getLocalBooks().getCurrentService();
				if (service3 != null) {
					searchViewModel.searchPaging.filter.setService(service3);
					searchViewModel.performSearch(searchViewModel.searchPaging.filter.text);
					return;
				}
				return;
			// Appends each emitted list, so repeated emissions add up; nothing here clears the
			// list.
			case 26:
				RadioPresenter radioPresenter = (RadioPresenter) this.target;
				List list = (List) value;
				mo.i_2.f(radioPresenter, "this$0");
				ArrayList radioArticles = radioPresenter.radioArticles;
				mo.i_2.e(list, "radioArticles");
				radioArticles.addAll(list);
				return;
			// Sets the image only when the optional holds a value, which must be a Bitmap.
			case 27:
				ImagePresenter imagePresenter = (ImagePresenter) this.target;
				Optional optional = (Optional) value;
				Objects.requireNonNull(imagePresenter);
				Object image = optional.value;
				if (image != null) {
					imagePresenter.imageView.setImage((Bitmap) image);
					return;
				}
				return;
			// If the previous service has the popup's service id, the popup takes the new service;
			// otherwise its service is replaced with the result of b_2.e(). The actions queued for
			// AppReadyEvent run after that.
			case 28:
				ArticleActionsPopup popup = (ArticleActionsPopup) this.target;
				AppReadyEvent popupEvent = (AppReadyEvent) value;
				int popupRequestCode = ArticleActionsPopup.REQUEST_CODE;
				Objects.requireNonNull(popup);
				Service previousService = popupEvent.previousService;
				if (previousService != null && previousService.id.equals(popup.service.id)) {
					popup.service = popupEvent.service;
				} else {
					popup.service = android.support.v4.media.b_2.e();
				}
				g0_2 pendingActions = popup.pendingActions;
				Objects.requireNonNull(pendingActions);
				ArrayDeque deque = (ArrayDeque) pendingActions.a.get(AppReadyEvent.class);
				if (deque != null) {
					// run every action queued for this event type
					while (!deque.isEmpty()) {
						((Runnable) deque.pop()).run();
					}
				}
				return;
			// Any other kind posts a video comment. It sends message 200004 to the view's handler,
			// parses the URL, and posts four form-encoded fields to social/addcommentvideo. On
			// success ActionDispatcher kind 14 receives the URL, and on failure ErrorAction kind 4
			// runs.
			default:
				AddCommentView addCommentView = (AddCommentView) this.target;
				String str = (String) value;
				addCommentView.handler.sendEmptyMessage(200004);
				bn.a_2 disposables = addCommentView.disposables;
				Service commentService = addCommentView.params.service;
				SparseArray<String> sparseArray = FeedConstants.array;
				m8.e0_2 parsed = VideoUrlParser.parse(str);
				String format = String.format(Locale.US, "videoUrl=%s&videoId=%s&videoMetaType=%s&previewUrl=%s", encodeFormValue(str),
						encodeFormValue((String) parsed.b), encodeFormValue((String) parsed.a), encodeFormValue((String) parsed.c));
				ServiceRequest request = new ServiceRequest(commentService, "social/addcommentvideo");
				request.contentType = "application/x-www-form-urlencoded; charset=UTF-8";
				request.body = format;
				zm.u_2 requestSingle = request.execute().u(an.a_2.a());
				ActionDispatcher successDispatcher = new ActionDispatcher(addCommentView, str, 14);
				ErrorAction errorAction = new ErrorAction(addCommentView, 4);
				gn.g_2 commentObserver = new gn.g_2<>(successDispatcher, errorAction);
				requestSingle.c(commentObserver);
				// The observer joins the view's disposables alongside its other subscriptions.
				disposables.b(commentObserver);
				return;
		}
	}

	/**
	 * String.valueOf turns null into the text "null" before encoding, so a missing parsed field is
	 * sent as null. UTF-8 is a standard charset on every JVM, so the catch is not expected to run.
	 */
	private static String encodeFormValue(String value) {
		try {
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
