/*
 * Routes callbacks from several listener interfaces through one small object that carries a
 * selector and two captured values. The constructor stores kind, target and argument. accept and
 * onItemSelected then switch on kind and cast target, argument and the delivered value to the
 * types each branch expects, while e, apply and g ignore kind and always use target and argument
 * in one fixed way. The same kind number picks unrelated branches in accept and in onItemSelected,
 * so the kind only has meaning together with the interface method the caller invokes. A mismatched
 * kind or value type shows up as a ClassCastException at the cast.
 */
package app.dispatch;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.h0_2;

import com.android.billingclient.api.Purchase;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evsanor.chinapress.android.R;
import com.evsanor.pressreader.android.NewspaperView;
import com.evsanor.pressreader.android.app_oem.analytics.kym.WelriZoDataService;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.analytics.customprofiles.CustomProfile;
import com.evsanor.pressreader.android.core.analytics.customprofiles.ProfileManager;
import com.evsanor.pressreader.android.core.catalog.IssueDateInfo;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.core.catalog.books.model.BookPagedResult;
import com.evsanor.pressreader.android.publications.view.PublicationsListToolbar;
import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;
import com.evsanor.pressreader.android.reading.nativeflow.comments.BaseCommentsThreadView;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;
import com.evsanor.pressreader.android.v2.thumbnail.view.ThumbnailView;
import com.evsanor.pressreader.android.view.CalendarView;
import com.evsanor.pressreader.android.view.PagesView;

import app.account.ErrorResult;
import app.account.Resource;
import app.account.Result;
import app.account.Success;
import app.account.UrlBuilder;
import app.analytics.AnalyticsTracker;
import app.analytics2.ErrorConsumer;
import app.analytics2.FirebaseTracker;
import yg.IssueCalendarViewModel;
import app.article.Article;
import app.article.Issue;
import app.articles.ArticlesFragment;
import app.articles.AutoDownloadSettingsFragment;
import app.auth.AuthorizationPresenter;
import app.viewmodel.IxnoTorViewModel;
import subscriptions.Subscription;
import app.bus.EventBus;
import app.calendar.CalendarDialogFragment;
import com.evsanor.pressreader.android.core.catalog.Newspaper;
import app.catalog.item.CatalogItemBase;
import app.comments.RepliesInteractor;
import app.comments.view.ThreadViewAction;
import app.di4.AppContainer;
import responses.ErrorResponse;
import responses.XmlResponse;
import app.dq.DqResponse;
import app.events.ArticleChangedEvent;
import app.events.PublicationChangedEvent;
import app.events.PurchaseCompletedEvent;
import app.feed.CommentsService;
import app.feed.ServiceHelper;
import app.issues.CatalogLoader;
import app.issues.PublicationsSearchController;
import json.JsonHelper;
import app.welrizo.WelriZoConfig;
import menu.MenuAdapter;
import app.merge.MergeHelper;
import feed.CollectionList;
import app.model.Comment;
import app.config.AppServices;
import app.model.ServiceItem;
import app.issues.IssueNavigator;
import network.ApiResponse;
import app.pages.PagesPresenter;
import app.pages.view.PagesDisplay;
import jl.PopupMenu;
import app.rx.ObservableBuilder;
import app.billing.PurchaseCallback;
import app.purchase.PurchaseState;
import app.purchase.PurchaseViewModel;
import app.search.PublicationViewModel;
import app.search.SearchViewModel2;
import app.service.ServiceController;
import app.services.ServiceItemViewHolder;
import app.config.Settings;
import bb.BaseActivity;
import app.ui.CancelListener;
import app.ui.SleepTimerChoiceListener;
import app.view.ViewAction;
import app.xml.XmlNode;
import articlemenu.ArticleActionsPopup;
import gg.ListenerHolder;
import collection.viewmodel.CollectionViewModel;
import pritavel.OrderViewModel;
import pritavel.ReaderState;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Shared callback whose behaviour is selected by {@code kind}; {@code target} and
 * {@code argument} are the values captured for the selected handler.
 */
public final class CallbackDispatcher implements
        q5.v_2.a_2, MenuAdapter.OnItemSelectedListener, cn.c_2, l3.i_2, cn.e_2 {
        /**
         * Branch selector read by accept and onItemSelected. It is fixed at construction, so an
         * instance always runs the same branch of a given method.
         */
        public final int kind;
        /**
         * First captured value. Depending on the branch it is the object being updated, such as a
         * view model, view, fragment or presenter, or plain data such as a JSON node or an
         * Article.
         */
        public final Object target;
        /**
         * Second captured value, usually data the branch needs beyond the delivered value, such as
         * an id, query, filter or Purchase. Some branches never read it.
         */
        public final Object argument;

        /**
         * The parameter order differs from the field order: target first, argument second, kind
         * last. Nothing is validated here, so a wrong combination only fails when the callback
         * fires.
         */
        public CallbackDispatcher(Object target, Object argument, int kind) {
                this.kind = kind;
                this.target = target;
                this.argument = argument;
        }

        /**
         * Handles one delivered value by kind. Cases 0 to 20 each cast arg to their own type, and
         * every other kind, including negatives, falls to the page-thumbnail branch at the end.
         * Several branches receive a Throwable and never read it; they act only on the fact that a
         * request failed.
         */
        @Override
        public void accept(Object arg) throws IOException {
                switch (kind) {
                        case 0: {
                                FirebaseTracker tracker = (FirebaseTracker) target;
                                app.library.Issue item = (app.library.Issue) argument;
                                WelriZoConfig config = (WelriZoConfig) arg;
                                // checkNotNullParameter throws if the captured tracker or item is
                                // null, before the config flag is read.
                                Intrinsics.checkNotNullParameter(tracker, "this$0");
                                Intrinsics.checkNotNullParameter(item, "$item");
                                // A download event is sent only when the delivered config has
                                // downloadTrackEnable set; with the flag off this branch does
                                // nothing. The data service builds the event itself from the name
                                // "download" and the captured library issue.
                                if (config.downloadTrackEnable) {
                                        // The tracker's dependency field is cast to
                                        // WelriZoDataService, and requireNonNull makes a null
                                        // dependency fail here rather than inside send.
                                        WelriZoDataService service = (WelriZoDataService) tracker.dependency;
                                        Objects.requireNonNull(service);
                                        service.send(service.createEvent("download", item));
                                }
                                return;
                        }
                        case 1: {
                                ServiceItemViewHolder component = (ServiceItemViewHolder) target;
                                ServiceItem serviceItems = (ServiceItem) argument;
                                AppServices configCache = (AppServices) arg;

                                Objects.requireNonNull(component);
                                // A logo URL that does not begin with "http" (which also covers
                                // https) is treated as relative and prefixed with the config's
                                // baseUrl. The ServiceItem is modified in place, so a second call
                                // sees an already absolute URL and does not prefix it again.
                                if (!serviceItems.logoUrl.startsWith("http")) {
                                        serviceItems.logoUrl = configCache.baseUrl + serviceItems.logoUrl;
                                }
                                // The image is requested with the context held by AppContainer
                                // rather than a view context, and is written into the holder's
                                // logoView.
                                com.bumptech.glide.Glide.with(AppContainer.getInstance().context).load(serviceItems.logoUrl)
                                        .apply(q4.i_2.J(new jd.d_2())).into(component.logoView);
                                return;
                        }
                        // Stores the delivered profile in the captured ProfileMap under the
                        // captured string key.
                        case 2: {
                                ((ProfileManager.ProfileMap) target).put(
                                        (String) argument,
                                        (CustomProfile) arg);
                                return;
                        }
                        case 3: {
                                // Failure callback for authorization. The Throwable is cast but
                                // never read, and the presenter is told of the failure with true
                                // and the captured service's name.
                                AuthorizationPresenter authorizationPresenter = (AuthorizationPresenter) target;
                                Service service = (Service) argument;
                                Objects.requireNonNull(authorizationPresenter);
                                Throwable error = (Throwable) arg;
                                authorizationPresenter.onAuthorizationFailed(true, service.getName());
                                return;
                        }
                        case 4: {
                                Service service = (Service) target;
                                IxnoTorViewModel viewModel = (IxnoTorViewModel) argument;
                                List subscriptions = (List) arg;

                                Intrinsics.checkNotNullParameter(service, "$service");
                                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                                // All three values must be non-null, or checkNotNullParameter
                                // throws before any filtering starts.
                                Intrinsics.checkNotNullParameter(subscriptions, "ixnoTorSubscriptions");
                                // Keeps only subscriptions whose serviceName equals the captured
                                // service's name. areEqual is null-safe, so a null serviceName
                                // matches only a null service name. An empty input list yields a
                                // Success holding an empty list.
                                ArrayList newList = new ArrayList();
                                Iterator iterator = subscriptions.iterator();
                                while (iterator.hasNext()) {
                                        Subscription subscription = (Subscription) iterator.next();
                                        if (Intrinsics.areEqual(service.getName(), subscription.serviceName)) {
                                                newList.add(subscription);
                                        }
                                }
                                // The filtered copy is sorted with a shared comparator before it
                                // is published, so observers receive it in that order; the
                                // delivered list itself is neither reordered nor modified.
                                kotlin.collections.CollectionsKt.sortWith(newList, com.appboy.ui.contentcards.handlers.a_2.c);
                                viewModel.status.setValue(new Resource.Success(newList, false));
                                return;
                        }
                        case 5: {
                                JsonObject albumJsonArray = (JsonObject) target;
                                Issue issue = (Issue) argument;
                                AppServices config = (AppServices) arg;

                                // Each image id is looked up under both a capitalised and a
                                // camel-case key, so either spelling of the JSON field is
                                // accepted. A null result leaves the matching issue URL untouched.
                                String colorImageId = JsonHelper.getString(albumJsonArray, null, "ColorImageId",
                                        "colorImageId");
                                String whiteImageId = JsonHelper.getString(albumJsonArray, null, "WhiteImageId",
                                        "whiteImageId");
                                // A found colour id becomes baseUrl + id + "?encoding=png". For id
                                // "42" the URL ends in "42?encoding=png". A missing id does not
                                // clear an earlier colorImageUrl.
                                if (colorImageId != null) {
                                        StringBuilder sb = new StringBuilder();
                                        sb.append(config.baseUrl);
                                        sb.append(colorImageId);
                                        sb.append("?encoding=png");
                                        issue.colorImageUrl = sb.toString();
                                }

                                // The white variant follows the same rule and is handled
                                // independently of whether the colour id was present.
                                if (whiteImageId != null) {
                                        StringBuilder sb = new StringBuilder();
                                        sb.append(config.baseUrl);
                                        sb.append(whiteImageId);
                                        sb.append("?encoding=png");
                                        issue.whiteImageUrl = sb.toString();
                                }
                                return;
                        }
                        case 6: {
                                JsonElement linkObjectAsJson = (JsonElement) target;
                                Activity activity = (Activity) argument;
                                String titleName = (String) arg;

                                // The link object must contain an "issue" member; Gson returns
                                // null for a missing member, and getAsString on it throws.
                                String issueId = linkObjectAsJson.getAsJsonObject().get("issue").getAsString();
                                // The publication is looked up by the cid parsed from the issue
                                // id. When the catalog has no match, the Issue is built with an
                                // empty title and navigation still goes ahead.
                                Newspaper publication = AppContainer.getInstance().getCatalog()
                                        .findNewspaper(null, Issue.parseCid(issueId));
                                String newspaperTitle = publication != null ? publication.title : "";
                                IssueNavigator.openIssue(activity, null, new Issue(issueId, newspaperTitle), titleName);
                                // An Issue content event with an empty string is logged after the
                                // navigation call returns.
                                AppContainer.getInstance().analytics.logContent(AnalyticsTracker.ContentKind.Issue, "");
                                return;
                        }
                        case 7: {
                                CollectionViewModel viewModel = (CollectionViewModel) target;
                                String profileId = (String) argument;
                                CollectionList profileCollections = (CollectionList) arg;

                                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                                Intrinsics.checkNotNullParameter(profileId, "$profileId");

                                // Removes from the delivered list the first entry whose id equals
                                // the id of the view model's current collection. The loop breaks
                                // right after remove(i), which limits removal to one entry and
                                // avoids reading past the shifted indices. When the view model has
                                // no collection, collectionId is null, and an entry with a null id
                                // would be the one removed.
                                int i = 0;
                                for (int size = profileCollections.size(); i < size; i++) {
                                        String id = ((Collection) profileCollections.get(i)).id;
                                        Collection collection = viewModel.collection;
                                        String collectionId = collection != null ? collection.id : null;
                                        if (Intrinsics.areEqual(id, collectionId)) {
                                                profileCollections.remove(i);
                                                break;
                                        }
                                }
                                // The list is tagged with the captured profileId before it is
                                // published, so consumers receive both together in one Success.
                                profileCollections.profileId = profileId;
                                viewModel.itemsState.l(new Resource.Success(profileCollections, false));
                                return;
                        }
                        // Error callback for an article action. The fragment puts the captured
                        // article back with restoreArticle, then shows a short network-error
                        // toast. requireContext throws if the fragment is no longer attached.
                        case 8: {
                                ArticlesFragment fragment = (ArticlesFragment) target;
                                Article article = (Article) argument;
                                Throwable error = (Throwable) arg;

                                Intrinsics.checkNotNullParameter(fragment, "this$0");
                                Intrinsics.checkNotNullParameter(article, "$article");
                                fragment.restoreArticle(article);
                                Toast.makeText(fragment.requireContext(), R.string.error_network_error,
                                        Toast.LENGTH_SHORT).show();
                                return;
                        }
                        case 9: {
                                AutoDownloadSettingsFragment fragment = (AutoDownloadSettingsFragment) target;
                                SwitchCompat switchCompat = (SwitchCompat) argument;
                                Boolean autoDownload = (Boolean) arg;

                                Intrinsics.checkNotNullParameter(fragment, "this$0");
                                Intrinsics.checkNotNullParameter(switchCompat, "$switch");
                                // ignoreSwitchChanges is true only while setChecked runs and is
                                // reset right after, so code reading the flag during that one call
                                // sees true and at any other time sees false. Reordering these
                                // three lines would change which switch changes see the flag
                                // raised.
                                fragment.ignoreSwitchChanges = true;
                                // The delivered Boolean must be non-null; this check throws before
                                // setChecked would unbox it.
                                Intrinsics.checkNotNullExpressionValue(autoDownload, "it");
                                switchCompat.setChecked(autoDownload);
                                fragment.ignoreSwitchChanges = false;
                                return;
                        }
                        case 10: {
                                CalendarView calendarView = (CalendarView) target;
                                IssueCalendarViewModel fragment = (IssueCalendarViewModel) argument;
                                Resource archiveRs = (Resource) arg;

                                Intrinsics.checkNotNullParameter(calendarView, "$view");
                                Intrinsics.checkNotNullParameter(fragment, "this$0");
                                // Only a Success resource updates the calendar; loading, error or
                                // any other state leaves it as it is.
                                if (archiveRs instanceof Resource.Success) {
                                        Iterable iterableOfIssues = (Iterable) ((Resource.Success) archiveRs).data;
                                        // Takes the initial list capacity from the data when it is
                                        // a Collection and uses 10 otherwise. This affects only
                                        // the allocation, not the content.
                                        int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterableOfIssues, 10);
                                        String string = "";
                                        List idi = new ArrayList(capacity);
                                        Iterator issuesIterator = iterableOfIssues.iterator();
                                        while (issuesIterator.hasNext()) {
                                                Newspaper newspaper = (Newspaper) issuesIterator.next();
                                                // Each newspaper in the archive becomes one
                                                // IssueDateInfo, in iteration order.
                                                idi.add(new IssueDateInfo(newspaper));
                                        }
                                        // The calendar is anchored on the issue date from the view
                                        // model's args, given the list, an empty string and false,
                                        // and is then refreshed.
                                        calendarView.setData(fragment.getArgs().issue.date, idi, string, false);
                                        calendarView.refresh();
                                }
                                return;
                        }
                        case 11: {
                                PurchaseViewModel dataUsageViewModel = (PurchaseViewModel) target;
                                Purchase purchase = (Purchase) argument;
                                DqResponse dqResponse = (DqResponse) arg;

                                Intrinsics.checkNotNullParameter(dataUsageViewModel, "this$0");
                                Intrinsics.checkNotNullExpressionValue(dqResponse, "dqResponse");
                                // Interprets the server's answer to a purchase check. An
                                // ErrorResponse becomes an ErrorResult carrying its error. Any
                                // other content is searched as XML for a receipt matching this
                                // purchase.
                                ApiResponse errorBody = dqResponse.content;

                                Result archiveRs;

                                if (errorBody instanceof ErrorResponse) {
                                        ErrorResponse errorBody2 = errorBody instanceof ErrorResponse ? (ErrorResponse) errorBody : null;
                                        Object message = errorBody2 != null ? errorBody2.error : null;
                                        archiveRs = (Result) new ErrorResult<>(message);
                                } else {
                                        XmlResponse dqError = errorBody instanceof XmlResponse ? (XmlResponse) errorBody : null;
                                        XmlNode root = dqError != null ? dqError.root : null;
                                        // A missing link anywhere in root, then receipts, then
                                        // children gives null and skips the search. isProcessed
                                        // then stays null, which leads to the ErrorResult branch
                                        // below.
                                        XmlNode receiptsNode = root != null ? root.getChild("receipts") : null;
                                        ArrayList<XmlNode> receiptsList = receiptsNode != null ? receiptsNode.children : null;
                                        String isProcessed = null;
                                        if (receiptsList != null) {
                                                Iterator<XmlNode> it = receiptsList.iterator();
                                                Object found;
                                                // Walks the receipt nodes and stops at the first one
                                                // whose product-id attribute equals the value
                                                // derived from the purchase. If the iterator runs
                                                // out, found is set to null before the loop is left,
                                                // so receipt is null and isProcessed stays null.
                                                do {
                                                        if (!it.hasNext()) {
                                                                found = null;
                                                                break;
                                                        }
                                                        found = it.next();
                                                } while (!Intrinsics.areEqual(((XmlNode) found).getAttribute("product-id"),
                                                        ao.q.k0(purchase.c())));
                                                XmlNode receipt = (XmlNode) found;
                                                if (receipt != null) {
                                                        isProcessed = receipt.getAttribute("is-processed");
                                                }
                                        }

                                        // Only the exact string "True" counts as processed.
                                        // "true", "False", a missing attribute or no matching
                                        // receipt all produce an ErrorResult holding a bare
                                        // Throwable.
                                        if (Intrinsics.areEqual(isProcessed, "True")) {
                                                // On success a PurchaseCompletedEvent is posted
                                                // first. The result then wraps the XML root, and the
                                                // purchase is passed to purchaseHandler.acknowledge
                                                // with a callback that runs a PurchaseCallback for
                                                // the same handler and purchase with true.
                                                EventBus.INSTANCE.post(new PurchaseCompletedEvent());
                                                ApiResponse errorBody3 = dqResponse.content;
                                                XmlResponse dqResponse2;

                                                dqResponse2 = errorBody3 instanceof XmlResponse ? (XmlResponse) errorBody3 : null;
                                                archiveRs = new Success<>(
                                                        dqResponse2 != null ? dqResponse2.root : null);
                                                dataUsageViewModel.purchaseHandler.acknowledge(purchase,
                                                        () -> new PurchaseCallback(dataUsageViewModel.purchaseHandler, purchase, true).run());
                                        } else {
                                                Throwable end = new Throwable();
                                                archiveRs = (Result) new ErrorResult<>(end);
                                        }

                                }
                                // Both paths end here. The view model's current state value is
                                // combined with the new result through withResult, and the
                                // combination is set on mutableState, so errors and successes are
                                // both published.
                                PurchaseState ds = PurchaseState.withResult((PurchaseState) dataUsageViewModel.state.getValue(),
                                        archiveRs);
                                dataUsageViewModel.mutableState.setValue(ds);
                                return;
                        }
                        case 12: {
                                CalendarDialogFragment dialog = (CalendarDialogFragment) target;
                                ServiceController serviceController = (ServiceController) argument;
                                Resource archiveRs = (Resource) arg;

                                Intrinsics.checkNotNullParameter(dialog, "this$0");
                                Intrinsics.checkNotNullParameter(serviceController, "$model");
                                // On Success, the dialog's calendar is filled, using the
                                // controller's serviceProvider as the Date and the resource data
                                // as the list. On Empty, isServiceReady is called on the
                                // controller instead. Every other state is ignored.
                                if (archiveRs instanceof Resource.Success) {
                                        dialog.calendarView.setData((Date) serviceController.serviceProvider,
                                                (List) archiveRs.getData(), "", false);
                                        dialog.calendarView.refresh();
                                } else if (archiveRs instanceof Resource.Empty) {
                                        serviceController.isServiceReady();
                                }

                                return;
                        }
                        case 13: {
                                PublicationsSearchController publicationsSearchController = (PublicationsSearchController) target;
                                Resource.Loading loadingResource = (Resource.Loading) argument;
                                Throwable throwable = (Throwable) arg;

                                Intrinsics.checkNotNullParameter(publicationsSearchController,
                                        "this$0");
                                // Error handler for a search. It touches results only while their
                                // current value is still the Loading object captured when the
                                // request began, so a failure of an older request cannot overwrite
                                // the state set by a newer one.
                                if (Intrinsics.areEqual(publicationsSearchController.results.d(),
                                        loadingResource)) {
                                        h0_2 mlv = publicationsSearchController.results;
                                        Resource resource = (Resource) mlv.d();
                                        // The current value is replaced by a copy made with
                                        // Resource.copy and the literal arguments shown; a null
                                        // current value is written back as null.
                                        mlv.l(resource != null ? Resource.copy(resource,
                                                "", true,
                                                null, false,
                                                12, null) : null);
                                }

                                return;
                        }

                        case 14: {
                                CatalogLoader catalogLoader = (CatalogLoader) target;
                                kotlin.jvm.functions.Function1 unit = (kotlin.jvm.functions.Function1) argument;
                                Throwable error = (Throwable) arg;

                                Intrinsics.checkNotNullParameter(catalogLoader, "this$0");
                                Intrinsics.checkNotNullParameter(unit, "$completion");
                                // Error handler for a catalog load. catalogState is replaced by a
                                // copy built with the same literal arguments as the search error
                                // case. The new value is passed to the captured completion
                                // function, so the caller is called back on failure too.
                                Resource result = catalogLoader.catalogState;
                                result = Resource.copy(result, "", true, null, false, 12, null);
                                catalogLoader.catalogState = result;
                                unit.invoke(result);
                                return;
                        }

                        case 15: {
                                PublicationViewModel publicationViewModel = (PublicationViewModel) target;
                                String cid = (String) argument;
                                PublicationChangedEvent event = (PublicationChangedEvent) arg;

                                Intrinsics.checkNotNullParameter(publicationViewModel, "this$0");
                                Intrinsics.checkNotNullParameter(cid, "$cid");
                                // The delivered event is not read; any PublicationChangedEvent
                                // that reaches this instance reloads the captured cid.
                                publicationViewModel.loadPublication(cid);
                                return;
                        }

                        case 16: {
                                SearchViewModel2 searchViewModel2 = (SearchViewModel2) target;
                                String query = (String) argument;
                                BookPagedResult bookPagedResult = (BookPagedResult) arg;

                                Intrinsics.checkNotNullParameter(searchViewModel2, "this$0");
                                Intrinsics.checkNotNullParameter(query, "$query");

                                // lastQuery is set to a new String built from the query's
                                // characters, equal in content to the captured query but a
                                // separate instance.
                                char[] chars = query.toCharArray();
                                Intrinsics.checkNotNullExpressionValue(chars, "this as java.lang.String).toCharArray()");
                                searchViewModel2.lastQuery = new String(chars);
                                // If booksState has no value yet, resource stays null and null is
                                // written back. Otherwise the old value is replaced by a Success
                                // holding the new page of books.
                                h0_2 mlv = searchViewModel2.booksState;
                                boolean canLoadMore = true;
                                Resource resource = (Resource) mlv.d();
                                if (resource != null) {
                                        List books = bookPagedResult.getBooks();
                                        // The second Success argument is the negation of
                                        // canLoadMore, which becomes false when nextPage is
                                        // non-null. So a result with nextPage set yields
                                        // Success(books, true), and a result without it yields
                                        // Success(books, false).
                                        if (bookPagedResult.nextPage != null) {
                                                canLoadMore = false;
                                        }
                                        resource = (Resource) new Resource.Success(books, !canLoadMore);
                                }

                                mlv.l(resource);
                                // nextPage is stored in every case, including when booksState had
                                // no value.
                                searchViewModel2.nextPage = bookPagedResult.nextPage;
                                return;
                        }
                        case 17: {
                                Article article = (Article) target;
                                ListenerHolder listenerHolder = (ListenerHolder) argument;
                                Throwable throwableArg = (Throwable) arg;

                                // Error callback after an article change. ArticleChangedEvent is
                                // posted for the captured article in every case. The toast is
                                // shown only while the listener holder still has a view, and that
                                // view is cast to ArticleDetailsView.
                                Intrinsics.checkNotNullParameter(listenerHolder, "this$0");
                                EventBus.INSTANCE.post(new ArticleChangedEvent(article));
                                ArticleDetailsView detailsView = (ArticleDetailsView) listenerHolder.getView();
                                if (detailsView != null) {
                                        Toast.makeText(detailsView.getContext(), R.string.error_network_error,
                                                Toast.LENGTH_SHORT).show();
                                }
                                return;
                        }

                        case 18: {
                                BaseCommentsThreadView commentsThreadView = (BaseCommentsThreadView) target;
                                Comment comment = (Comment) argument;
                                JsonElement repliesJson = (JsonElement) arg;

                                // Runs after a reply is posted. The reply form is hidden first,
                                // then the replies of the replied-to comment are requested again
                                // with the view's service and thread id. The delivered JSON is
                                // never read.
                                commentsThreadView.hideReplyForm();
                                bn.a_2 compositeDisposable = commentsThreadView.disposables;
                                RepliesInteractor repliesInteractor = commentsThreadView.repliesInteractor;
                                Service service = commentsThreadView.service;
                                String threadId = commentsThreadView.commentsInfo.commentsThreadId;
                                String commentId = comment.commentId;
                                Objects.requireNonNull(repliesInteractor);
                                zm.u_2 observable = CommentsService.loadReplies(service, threadId, commentId)
                                        .u(an.a_2.a());
                                ThreadViewAction onNext = new ThreadViewAction(commentsThreadView, 1);
                                ErrorConsumer onError = ErrorConsumer.INSTANCE;
                                // Results go to a ThreadViewAction bound to this view and errors
                                // go to the shared ErrorConsumer. The observer is subscribed first
                                // and then handed to the view's disposables holder.
                                gn.g_2 observer = new gn.g_2<>(onNext, onError);
                                observable.c(observer);
                                compositeDisposable.b(observer);
                                return;
                        }

                        case 19: {
                                OrderViewModel viewModel = (OrderViewModel) target;
                                String issueTitle = (String) argument;
                                Throwable throwableArg = (Throwable) arg;

                                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                                Intrinsics.checkNotNullParameter(issueTitle, "$title");
                                // Error handler for an order. The current reader state is passed
                                // to ReaderState.copy together with the captured title and the
                                // literal arguments shown, and the returned state is set on
                                // mutableState.
                                ReaderState state = (ReaderState) viewModel.state.getValue();
                                state = ReaderState.copy(state, null,
                                        null, false,
                                        false, "", issueTitle,
                                        null, null, null,
                                        null, false, false,
                                        false, false, false, null,
                                        null, false, false,
                                        false, null, null,
                                        null, null, false,
                                        false, false,
                                        null, false, false,
                                        1073741775);
                                viewModel.mutableState.setValue(state);
                                return;
                        }

                        case 20: {
                                ThumbnailView thumbnailView = (ThumbnailView) target;
                                CatalogItemBase catalogItemBase = (CatalogItemBase) argument;
                                PurchaseCompletedEvent event = (PurchaseCompletedEvent) arg;

                                // The event's content is not read; any PurchaseCompletedEvent
                                // delivered here refreshes the thumbnail for the captured catalog
                                // item.
                                Intrinsics.checkNotNullParameter(thumbnailView, "this$0");
                                Intrinsics.checkNotNullParameter(catalogItemBase, "$it");
                                thumbnailView.refresh(catalogItemBase);
                                return;
                        }

                        default: {
                                // Builds thumbnail URLs for every page of an issue from the
                                // issue's metadata JSON and posts them to the pages view. The
                                // captured id must be at least 12 characters long. Its first 4
                                // characters are used as the cid and characters 4 to 11 as the
                                // issue date; a shorter id makes substring throw.
                                PagesPresenter gridVpAdapter = (PagesPresenter) target;
                                String id = (String) argument;
                                JsonElement jsonElement = (JsonElement) arg;

                                Intrinsics.checkNotNullParameter(gridVpAdapter, "this$0");
                                Intrinsics.checkNotNullParameter(id, "$issueId");

                                Intrinsics.checkNotNullExpressionValue(jsonElement, "jsonElement");
                                JsonObject jsonObject = jsonElement.getAsJsonObject();
                                int count = jsonObject.get("Pages").getAsInt();
                                String base = null;
                                // The thumbnail base URL comes from the service returned by a
                                // static accessor. A null service or an empty URL skips the whole
                                // update, and the view keeps its old content.
                                Service nullableService = android.support.v4.media.b_2.e();
                                if (nullableService != null) {
                                        base = (String) ServiceHelper.forService(nullableService).getThumbnailsUrl();
                                }
                                if (!TextUtils.isEmpty(base)) {
                                        ArrayList<String> urls = new ArrayList<>();
                                        // Pages are numbered from 1 to count inclusive. With
                                        // "Pages" equal to 3 the loop builds URLs for pages 1, 2
                                        // and 3. A count of 0 or less gives an empty list, which
                                        // is still posted. The break comes before ++i, so the
                                        // counter stops at count.
                                        int i = 1;
                                        if (1 <= count) {
                                                while (true) {
                                                        UrlBuilder urlBuilder = gridVpAdapter.urlBuilder;
                                                        String cid = id.substring(0, 4);
                                                        Intrinsics.checkNotNullExpressionValue(cid, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                                                        Integer page = i;
                                                        String issueDate = id.substring(4, 12);
                                                        Intrinsics.checkNotNullExpressionValue(issueDate, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                                                        // LayoutVersion and the scaled width are read again
                                                        // on every pass, though they do not depend on the
                                                        // page; only the page number varies between URLs.
                                                        Integer layoutVersion = jsonObject.get("Layout").getAsJsonObject().get("LayoutVersion").getAsInt();
                                                        Integer width = mo.h_2.J0((int) (140 * mo.h_2.n0));
                                                        UrlBuilder.UrlParameters params = new UrlBuilder.UrlParameters(cid, page, null, issueDate, layoutVersion, null, width, null, null);
                                                        String url = urlBuilder.buildUrlWithParams(base, params);
                                                        urls.add(url);
                                                        if (i == count) {
                                                                break;
                                                        }
                                                        ++i;
                                                }
                                        }

                                        PagesDisplay pagesDisplay = gridVpAdapter.view;
                                        // Right-to-left order is read from Newspaper.IsRightToLeft
                                        // in the same JSON; a missing member throws.
                                        boolean isRtl = jsonElement.getAsJsonObject().get("Newspaper")
                                                .getAsJsonObject().get("IsRightToLeft").getAsBoolean();
                                        PagesDisplay.PagesData data = new PagesDisplay.PagesData(urls, isRtl);
                                        // The presenter's view is cast to PagesView, so the
                                        // display must be that class. The update is queued with
                                        // View.post, so it runs later on the UI thread.
                                        View pagesView = (PagesView) pagesDisplay;
                                        Objects.requireNonNull(pagesView);
                                        pagesView.post(new ViewAction(pagesView, data, 9));
                                }

                                return;
                        }
                }
        }

        /**
         * Collects product details into the captured map, keyed by each product's c field; a later
         * entry with the same key replaces an earlier one. The result argument is only
         * null-checked, never inspected. The same filled map instance is then passed to the
         * captured emitter.
         */
        @Override
        public void e(l3.f_2 result, List list) {
                zm.v_2 emitter = (zm.v_2) target;
                Map skuInfoMap = (Map) argument;
                Intrinsics.checkNotNullParameter(emitter, "$it");
                Intrinsics.checkNotNullParameter(skuInfoMap, "$skuInfoList");
                Intrinsics.checkNotNullParameter(result, "<anonymous parameter 0>");
                for (l3.h_2 productDetails : (ArrayList<l3.h_2>) list) {
                        String sku = productDetails.c;
                        Intrinsics.checkNotNullExpressionValue(sku, "product.productId");
                        skuInfoMap.put(sku, productDetails);
                }
                ((mn.b_2.a_2) emitter).a(skuInfoMap);
        }

        /**
         * Reads events from the open database and attaches their stored metadata. It first calls
         * eventStore.w with the filter and the value of eventStore.d.c(). It then adds results for
         * every other g5.d_2 value, giving each call only the remaining room: if d.c() returns 10
         * and the first call returned 7, the next call gets 3. Values equal to filter.d() are
         * skipped.
         */
        @Override
        public Object apply(Object obj) {
                q5.v_2 eventStore = (q5.v_2) target;
                j5.m_2 filter = (j5.m_2) argument;
                SQLiteDatabase db = (SQLiteDatabase) obj;

                List<q5.j_2> result = eventStore.w(db, filter, eventStore.d.c());

                for (g5.d_2 kind : g5.d_2.values()) {
                        if (kind == filter.d()) {
                                continue;
                        }
                        // count is recomputed on each pass from the current size of result, so it
                        // shrinks as results accumulate. Once the first calls reach the quota, the
                        // loop ends before making any further query.
                        int count = eventStore.d.c() - ((ArrayList<q5.j_2>) result).size();
                        if (count <= 0) {
                                break;
                        }
                        List<q5.j_2> otherResult = eventStore.w(db, filter.e(kind), count);
                        ((ArrayList<q5.j_2>) result).addAll(otherResult);
                }

                HashMap metaData = new HashMap<>();
                // Builds one IN clause listing each collected event's b() value, separated by
                // commas; events 4, 9 and 12 give "event_id IN (4,9,12)". All metadata is
                // therefore fetched in one query instead of one query per event.
                StringBuilder sb = new StringBuilder("event_id IN (");

                for (int i = 0; i < ((ArrayList<q5.j_2>) result).size(); i++) {
                        sb.append(((ArrayList<q5.j_2>) result).get(i).b());
                        if (i < ((ArrayList<q5.j_2>) result).size() - 1) {
                                sb.append(',');
                        }
                }

                sb.append(')');

                // The event_id, name and value columns of event_metadata are passed with metaData
                // to q5.v_2.B. Afterwards metaData is read as a map from an event's b() value to a
                // Set of entries whose a and b fields are added to that event.
                q5.v_2.B(db.query("event_metadata", new String[]{"event_id", "name", "value"},
                        sb.toString(), null, null, null, null), new e0.b_2(metaData, 2));

                // Events without metadata keep their original object. For each other event, a
                // builder made from the event's a() receives every entry, and listIterator.set
                // replaces the event in place, so list order and size are preserved.
                ListIterator<q5.j_2> listIterator = ((ArrayList<q5.j_2>) result).listIterator();
                while (listIterator.hasNext()) {
                        q5.j_2 event = listIterator.next();
                        if (!metaData.containsKey(event.b())) {
                                continue;
                        }
                        j5.h_2.a_2 builder = event.a().j();
                        for (q5.v_2.b_2 metadata : (Set<q5.v_2.b_2>) metaData.get(event.b())) {
                                builder.b(metadata.a, metadata.b);
                        }
                        listIterator.set(new q5.b_2(event.b(), event.c(), builder.c()));
                }

                return result;
        }

        /**
         * Decides which publication list to keep. Any mode other than Merge and Overwrite returns
         * an empty list. Merge returns fromPublications unchanged. Overwrite, for each title in
         * toPublications, builds an observable with ObservableBuilder(4) for the to service and
         * subscribes to it without keeping the subscription, and then also returns
         * fromPublications. The two named modes differ only in those side effects.
         */
        @Override
        public Object g(Object p, Object q) {
                MergeHelper mergeHelper = (MergeHelper) target;
                Service to = (Service) argument;
                List fromPublications = (List) p;
                List toPublications = (List) q;

                Intrinsics.checkNotNullParameter(mergeHelper, "this$0");
                Intrinsics.checkNotNullParameter(to, "$to");
                Intrinsics.checkNotNullParameter(fromPublications, "fromPublications");
                Intrinsics.checkNotNullParameter(toPublications, "toPublications");

                switch (mergeHelper.mode) {
                        default:
                                return kotlin.collections.EmptyList.INSTANCE;
                        case Merge:
                                return fromPublications;
                        case Overwrite:
                                Iterator iterator = toPublications.iterator();
                                while (iterator.hasNext()) {
                                        // toPublications is iterated as String titles; an element
                                        // of another type throws ClassCastException here.
                                        String title = (String) iterator.next();
                                        new ObservableBuilder(4).build(to, title, false).subscribe();
                                }
                                return fromPublications;
                }
        }

        /**
         * Menu selection handler. The selected id is ignored and the branch comes from kind, which
         * here distinguishes only 1, 2 and 5. Every other kind, including 0 and 3, runs the
         * article-action branch.
         */
        @Override
        public void onItemSelected(int id) {
                switch (kind) {
                        case 1: {
                                BaseActivity activity = (BaseActivity) target;
                                PopupMenu popup = (PopupMenu) argument;
                                Objects.requireNonNull(activity);
                                // The popup is dismissed before the dialog is built. The builder
                                // receives the postpone-sleep string, the sleep timer's option
                                // labels and current index with a SleepTimerChoiceListener for the
                                // activity, and a cancel button bound to CancelListener. The
                                // dialog is shown at once.
                                popup.dismiss();
                                androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(activity,
                                        R.style.Theme_Pressreader_Info_Dialog_Alert);
                                builder.j(R.string.postpone_sleep);
                                builder.i(AppContainer.getInstance().getSleepTimer().getOptionLabels(),
                                        AppContainer.getInstance().getSleepTimer().getSelectedIndex(),
                                        new SleepTimerChoiceListener(activity, 0));
                                builder.d(R.string.btn_cancel, CancelListener.INSTANCE);
                                androidx.appcompat.app.AlertDialog dialog = builder.a();
                                dialog.show();
                                return;
                        }
                        case 2: {
                                NewspaperView newspaperView = (NewspaperView) target;
                                PopupMenu popup = (PopupMenu) argument;

                                newspaperView.closePopup(popup);
                                Settings settings = newspaperView.userSettings;
                                // Flips single-tap zoom and gives fullScreen the same new value,
                                // so this path always changes the two settings together. The new
                                // flag is saved under "single_tap_zoom".
                                boolean isSingleTapZoom = !settings.singleTapZoom;
                                settings.fullScreen = settings.singleTapZoom = isSingleTapZoom;
                                android.support.v4.media.a_2.g(settings.preferences, "single_tap_zoom", isSingleTapZoom);
                                // The intent must carry extras; otherwise getExtras() returns null
                                // and this line throws.
                                String issueId = newspaperView.getIntent().getExtras().getString("issue_id");
                                // Page mode is saved per publication under "page_mode_" plus the
                                // issue cid: 1 for single page and 2 otherwise. It is written with
                                // apply before recreate() rebuilds the activity.
                                settings.preferences.edit().putInt("page_mode_" + newspaperView.issue.getCid(), newspaperView.isSinglePage() ? 1 : 2).apply();
                                newspaperView.recreate();
                                return;
                        }
                        case 5: {
                                PublicationsListToolbar toolbar = (PublicationsListToolbar) target;
                                NewspaperFilter filter = (NewspaperFilter) argument;

                                Intrinsics.checkNotNullParameter(toolbar, "this$0");
                                Intrinsics.checkNotNullParameter(filter, "$filter");
                                // The toolbar's own popup may be null; it is dismissed only when
                                // present.
                                PopupMenu popupMenu = toolbar.popupMenu;
                                if (popupMenu != null) {
                                        popupMenu.dismiss();
                                }

                                // The sort is set to Title on the captured filter object itself.
                                // That filter is then applied to the toolbar and reported to the
                                // details listener when one is set.
                                filter.setSort(NewspaperFilter.Sort.Title);
                                toolbar.applyFilter(filter);
                                PublicationsListToolbar.DetailsListener filterDetailsDialogListener = toolbar.getDetailsListener();
                                if (filterDetailsDialogListener != null) {
                                        filterDetailsDialogListener.onDetailsChanged(filter);
                                }
                                return;
                        }
                        default: {
                                ArticleActionsPopup popup = (ArticleActionsPopup) target;
                                Article article = (Article) argument;

                                // Dismisses the article actions popup and then forwards the
                                // captured article to the popup's listener, which is read after
                                // the dismiss.
                                popup.dismiss();
                                popup.listener.onArticleAction(article);
                                return;
                        }
                }
        }
}
