/*
 * Routes one incoming value to one of many small handlers chosen by the caseId fixed at
 * construction, and each handler reads its own meaning into the shared target and payload fields.
 * accept handles cases 0 to 15 plus a default. Most of these write a loaded result or an error
 * into state held by the target, such as a view model, repository or view, and some also run a
 * completion callback, post work to a view or start a new subscription. apply is an RxJava
 * Function with its own separate numbering, 0 to 2 plus a default, and turns the incoming value
 * into an upgrade, trial, download or search result. Because every case casts target and payload
 * blindly, the creator must pass objects of the types that case expects, or the callback fails
 * with a ClassCastException only when it fires.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.view.View;

import androidx.lifecycle.h0_2;

import com.android.billingclient.api.Purchase;
import com.evsanor.chinapress.android.R;
import com.evsanor.pressreader.android.banners.model.TrialEligibilityResponse;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.analytics.customprofiles.ProfileManager;
import com.evsanor.pressreader.android.core.catalog.books.model.BookPagedResult;
import com.evsanor.pressreader.android.core.net.exception.ResponseException;
import com.evsanor.pressreader.android.newspaperview.BaseRenderView;
import com.evsanor.pressreader.android.newspaperview.RenderController;
import com.evsanor.pressreader.android.publications.model.PublicationsSearchResult;
import com.evsanor.pressreader.android.reading.nativeflow.comments.CommentsThreadView;
import com.evsanor.pressreader.android.view.CalendarView;

import app.account.ErrorAction;
import app.account.ErrorEvent;
import app.account.ErrorResult;
import app.account.Resource;
import app.account.Result;
import app.account.Success;

import app.events.PurchaseCompletedEvent;
import dd.UnitMapper;

import ee.TrialPromoService;

import eh.ReaderContext;

import ej.Comment;
import ej.CommentThread;

import app.bus.EventBus;

import fe.PublicationItem;

import app.xml.XmlNode;

import gh.AcknowledgeCallback;
import gh.BillingViewModel;

import network.ApiResponse;

import hn.n_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.books.DefaultBooksRepository;

import kotlin.jvm.functions.Function1;

import mc.UpgradeStep;
import mc.Upgrader;

import app.data.BookRepository;

import app.mirovik.model.Subscription;

import app.dispatch.CallbackDispatcher;

import responses.ErrorResponse;
import rf.ReceiptResponse;
import responses.XmlResponse;

import sc.ViewModel;

import sj.TrackingHandler;

import com.evsanor.pressreader.android.core.catalog.Newspaper;

import app.issues.IssuesRepository;
import app.issues.PublicationsSearchModel;
import app.issues.TagsViewModel;

import pritavel.OrderViewModel;
import pritavel.ReaderState;

import book.BookItem;

import app.subscription.SubscriptionManager;

import app.issues.NewspaperCatalog;

import yg.CalendarDateListener;
import yg.IssueCalendarViewModel;

import z.DeferredAction;

import app.search.BookSearchViewModel;
import app.search.IssuesLoadedAction;
import app.search.PublicationViewModel;
import app.search.SearchResult;
import app.search.SearchViewModel;

import zm.o_2;

import zn.Pair;

import cn.Consumer;
import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

public final class CaseDispatcher implements Consumer, Function {

    /**
     * Selects the branch in both accept and apply. The two methods number their cases
     * independently, so the same id runs unrelated handlers in each, and any id without its own
     * case falls into that method's default branch.
     */
    public final int caseId;
    /**
     * Neither field has a fixed type. In most cases target is the owning object and payload a
     * value captured at subscribe time, but accept case 14 and apply case 0 and its default cast
     * them the other way round.
     */
    public final Object payload;
    public final Object target;

    /**
     * Arguments arrive as target, payload, caseId, which is not the field declaration order, so
     * callers must follow this signature.
     */
    public CaseDispatcher(Object target, Object payload, int caseId) {
        this.caseId = caseId;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void accept(Object obj) {
        switch (this.caseId) {
            case 0:
                PurchaseViewModel purchaseViewModel = (PurchaseViewModel) this.target;
                Service service = (Service) this.payload;
                Resource resource = (Resource) obj;
                Intrinsics.checkNotNullParameter(purchaseViewModel, "this$0");
                Intrinsics.checkNotNullParameter(service, "$service");
                // The resource is used only while the view model still points at the same service
                // it had when the request started. A late response for a service that has since
                // been replaced is dropped.
                if (Intrinsics.areEqual(purchaseViewModel.service, service)) {
                    purchaseViewModel.resourceState.m(resource);
                    return;
                }
                return;
            case 1:
                ProfileManager profileManager = (ProfileManager) this.target;
                String key = (String) this.payload;
                List list = (List) obj;
                // Stores the list under the key captured when the request was made, not a key
                // derived from the list itself.
                profileManager.cache.put(key, list);
                return;
            case 2:
                ViewModel viewModel = (ViewModel) this.target;
                Subscription subscription = (Subscription) this.payload;
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(subscription, "$subscription");
                // The loading flag is reset first, for every kind of error, before the error event
                // is built.
                viewModel.loading.l(Boolean.FALSE);
                Intrinsics.checkNotNullExpressionValue(error, "it");
                DeferredAction retryAction = new DeferredAction(viewModel, subscription, 7);
                // Only a ResponseException contributes its own message, and any other error
                // becomes the generic connection text. A ResponseException whose message is null
                // falls back to error_contacting_server just below.
                String message = error instanceof ResponseException ? error.getMessage() : viewModel.resources.getString(R.string.error_connection);
                String title = viewModel.resources.getString(R.string.error_dialog_title);
                if (message == null) {
                    message = viewModel.resources.getString(R.string.error_contacting_server);
                }
                String retryLabel = viewModel.resources.getString(R.string.btn_retry);
                ErrorAction action = new ErrorAction(viewModel.resources.getString(R.string.btn_cancel), null);
                String text = message;
                // The event offers two buttons. Retry runs the deferred action built above for
                // this subscription, and cancel carries no action at all.
                ErrorAction retry = new ErrorAction(retryLabel, retryAction);
                viewModel.errorEvents.l(new ErrorEvent(title, text, retry, action));
                return;
            case 3:
                SubscriptionManager subscriptionManager = (SubscriptionManager) this.target;
                Resource currentResource = (Resource) this.payload;
                List titles = (List) obj;
                Intrinsics.checkNotNullParameter(subscriptionManager, "this$0");
                Intrinsics.checkNotNullParameter(currentResource, "$currentResource");
                // Titles are applied only if titlesState still equals the resource captured when
                // the load began. If another load has replaced it in the meantime, this result is
                // stale and is discarded.
                if (Intrinsics.areEqual(subscriptionManager.titlesState.s(), currentResource)) {
                    wn.a_2 titlesState = subscriptionManager.titlesState;
                    Intrinsics.checkNotNullExpressionValue(titles, "it");
                    titlesState.c(new Resource.Success(titles, false));
                    return;
                }
                return;
            case 4:
                TrialPromoService trialPromoService = (TrialPromoService) this.target;
                Service service2 = (Service) this.payload;
                Throwable error2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(trialPromoService, "this$0");
                Intrinsics.checkNotNullParameter(service2, "$service");
                // On any error the stored promo for this service is cleared, and the error itself
                // goes no further.
                trialPromoService.promoStore.clear(service2);
                return;
            case 5:
                DefaultBooksRepository booksRepository = (DefaultBooksRepository) this.target;
                Function1 loadCompletion = (Function1) this.payload;
                BookPagedResult bookPagedResult = (BookPagedResult) obj;
                Intrinsics.checkNotNullParameter(booksRepository, "this$0");
                Intrinsics.checkNotNullParameter(loadCompletion, "$loadCompletion");
                Resource<BookPagedResult> booksState = booksRepository.booksState;
                Intrinsics.checkNotNullExpressionValue(bookPagedResult, "it");
                // A new resource is built from the previous booksState and the fetched page. It is
                // stored in the field before the completion runs, so the callback and any later
                // reader see the same resource.
                Resource updatedBooks = Resource.withData(booksState, bookPagedResult, false, 2, null);
                booksRepository.booksState = updatedBooks;
                loadCompletion.invoke(updatedBooks);
                return;
            case 6:
                RenderController renderController = (RenderController) this.target;
                WeakReference weakReference = (WeakReference) this.payload;
                Long tick = (Long) obj;
                Objects.requireNonNull(renderController);
                // The view is held weakly, so a view that has already been collected makes this
                // tick a no-op. The tick value itself is never read, and the work is posted to the
                // view's UI thread.
                View view = (View) weakReference.get();
                if (view != null) {
                    view.post(new DeferredAction(renderController, weakReference, 9));
                    return;
                }
                return;
            case 7:
                BaseRenderView.PageLayer pageLayer = (BaseRenderView.PageLayer) this.target;
                BaseRenderView.RenderTask renderTask = (BaseRenderView.RenderTask) this.payload;
                Bitmap bitmap = (Bitmap) obj;
                Objects.requireNonNull(pageLayer);
                // A bitmap is installed only when the task was rendered for the page this layer
                // currently shows. A result for a page that has since changed, or a null bitmap,
                // is ignored and the current bitmap stays in place.
                if (renderTask != null && pageLayer.page != null && renderTask.pageIndex == pageLayer.page.index && bitmap != null) {
                    Bitmap previous = pageLayer.bitmap;
                    pageLayer.bitmap = bitmap;
                    if (pageLayer.bitmap != null) {
                        // Scale maps bitmap pixels to page units. For example, a page width of
                        // 1200 rendered into a 600-pixel-wide bitmap gives 2.0.
                        pageLayer.scale = ((float) pageLayer.page.size.width) / ((float) pageLayer.bitmap.getWidth());
                    } else {
                        pageLayer.scale = 1.0f;
                    }
                    pageLayer.outer.postInvalidate();
                    // The old bitmap is recycled only after the field already points at the new
                    // one, so the redraw requested above reads the new bitmap.
                    if (previous != null) {
                        previous.recycle();
                        return;
                    }
                    return;
                }
                return;
            case 8:
                IssueCalendarViewModel calendarViewModel = (IssueCalendarViewModel) this.target;
                CalendarView calendarView = (CalendarView) this.payload;
                Boolean visible = (Boolean) obj;
                Intrinsics.checkNotNullParameter(calendarViewModel, "$vm");
                Intrinsics.checkNotNullParameter(calendarView, "$view");
                Intrinsics.checkNotNullExpressionValue(visible, "it");
                boolean booleanValue = visible.booleanValue();
                // Calendar loading starts only when the view is shown and the args carry an issue
                // that has a date. In every other case only the visibility below changes.
                if (booleanValue && calendarViewModel.getArgs().issue != null && calendarViewModel.getArgs().issue.date != null) {
                    Service service3 = calendarViewModel.getArgs().service;
                    String cid = calendarViewModel.getArgs().cid;
                    // The (service, cid) pair keys both the calendar cache and the date listener,
                    // so both refer to the same publication.
                    Pair calendarKey = new Pair(service3, cid);
                    o_2 calendarSource = calendarViewModel.calendarCache.get(calendarKey);
                    calendarViewModel.calendarCache.refresh(calendarKey, null);
                    Disposable disposable = calendarViewModel.calendarDisposable;
                    // The earlier calendar subscription, if any, is disposed before a new one
                    // starts. This keeps at most one active, so a stale load cannot reach the
                    // view.
                    if (disposable != null) {
                        disposable.dispose();
                        calendarViewModel.calendarDisposable = null;
                    }
                    // Results go to CallbackDispatcher case 10 with this view and view model. The
                    // Disposable is kept so the next time the calendar is shown it can cancel this
                    // subscription.
                    calendarViewModel.calendarDisposable = calendarSource.q(vn.a_2.c).m(an.a_2.a()).n(new CallbackDispatcher(calendarView, calendarViewModel, 10));
                    calendarView.setListener(new CalendarDateListener(calendarViewModel, calendarKey));
                }
                // Android's 0 is View.VISIBLE and 8 is View.GONE, so a hidden calendar also gives
                // up its layout space.
                int visibility = 0;
                if (!booleanValue) {
                    visibility = 8;
                }
                calendarView.setVisibility(visibility);
                return;
            case 9:
                BillingViewModel billingViewModel = (BillingViewModel) this.target;
                Purchase purchase = (Purchase) this.payload;
                ReceiptResponse receiptResponse = (ReceiptResponse) obj;
                Intrinsics.checkNotNullParameter(billingViewModel, "this$0");
                h0_2<Result> purchaseResult = billingViewModel.purchaseResult;
                ApiResponse apiResult = receiptResponse.result;
                Result result;
                // A server error maps straight to ErrorResult. Otherwise success requires the
                // receipts XML to contain a receipt for the purchased product whose is-processed
                // attribute reads True.
                if (apiResult instanceof ErrorResponse) {
                    result = new ErrorResult(((ErrorResponse) apiResult).error);
                } else {
                    String processed = null;
                    XmlNode root = apiResult instanceof XmlResponse ? ((XmlResponse) apiResult).root : null;
                    XmlNode receipts = root != null ? root.getChild("receipts") : null;
                    // A response that is not XML, or has no receipts node or no children, leaves
                    // processed null, which ends in the error branch.
                    if (receipts != null && receipts.children != null) {
                        // first receipt whose product id matches the purchased product
                        XmlNode receipt = null;
                        for (XmlNode node : receipts.children) {
                            if (Intrinsics.areEqual(node.getAttribute("product-id"), ao.q.k0(purchase.c()))) {
                                receipt = node;
                                break;
                            }
                        }
                        if (receipt != null) {
                            processed = receipt.getAttribute("is-processed");
                        }
                    }
                    // The comparison is exact and case-sensitive, so a value such as "true" counts
                    // as unprocessed.
                    if (Intrinsics.areEqual(processed, "True")) {
                        // On success, the completion event is posted, the purchase is acknowledged
                        // with the billing manager, and the Success carries the response's XML
                        // root. purchaseResult receives it only after these steps.
                        EventBus.INSTANCE.post(new PurchaseCompletedEvent());
                        ApiResponse current = receiptResponse.result;
                        Object data = current instanceof XmlResponse ? ((XmlResponse) current).root : null;
                        Success success = new Success(data);
                        billingViewModel.billingManager.acknowledge(purchase, new AcknowledgeCallback(billingViewModel, purchase));
                        result = success;
                    } else {
                        // A missing or unprocessed receipt yields an ErrorResult wrapping a bare
                        // Throwable that has no message.
                        result = new ErrorResult(new Throwable());
                    }
                }
                purchaseResult.l(result);
                return;
            case 10:
                IssuesRepository issuesRepository = (IssuesRepository) this.target;
                Function1 loadCompletion2 = (Function1) this.payload;
                List issues = (List) obj;
                Intrinsics.checkNotNullParameter(issuesRepository, "this$0");
                Intrinsics.checkNotNullParameter(loadCompletion2, "$loadCompletion");
                // This follows the books case: the issues state is rebuilt around the new list and
                // stored before the completion sees it.
                Resource updatedIssues = Resource.withData(issuesRepository.issuesState, issues, false, 2, null);
                issuesRepository.issuesState = updatedIssues;
                loadCompletion2.invoke(updatedIssues);
                return;
            case 11:
                TagsViewModel tagsViewModel = (TagsViewModel) this.target;
                Function1 completion = (Function1) this.payload;
                Throwable error3 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(tagsViewModel, "this$0");
                Intrinsics.checkNotNullParameter(completion, "$completion");
                Resource tagsState = tagsViewModel.tagsState;
                String message2 = error3.getMessage();
                // A null message becomes an empty string, so withError always receives non-null
                // text.
                if (message2 == null) {
                    message2 = "";
                }
                Resource failedTags = Resource.withError(tagsState, message2, false, null, false, 12, null);
                tagsViewModel.tagsState = failedTags;
                completion.invoke(failedTags);
                return;
            case 12:
                PublicationViewModel publicationViewModel = (PublicationViewModel) this.target;
                List latestIssues = (List) this.payload;
                tuple.ValuePair pair = (tuple.ValuePair) obj;
                Intrinsics.checkNotNullParameter(publicationViewModel, "this$0");
                Intrinsics.checkNotNullParameter(latestIssues, "$latestIssues");
                List supplements = (List) pair.first;
                List regionalEditions = (List) pair.second;
                publicationViewModel.supplements.m(supplements);
                publicationViewModel.regionalEditions.m(regionalEditions);
                // IssuesLoadedAction is dispatched only after both supplements and regional
                // editions have been handed to their holders.
                publicationViewModel.dispatchAction(new IssuesLoadedAction(publicationViewModel, latestIssues));
                return;
            case 13:
                SearchViewModel searchViewModel = (SearchViewModel) this.target;
                String searchTerm = (String) this.payload;
                Throwable error4 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(searchViewModel, "this$0");
                h0_2<Resource<SearchResult>> searchResults = searchViewModel.searchResults;
                String message3 = error4.getMessage();
                if (message3 == null) {
                    message3 = "";
                }
                // A null message again falls back to an empty string. The search term is recorded
                // even though the search failed.
                searchResults.l(new Resource.Error(message3, true, null, 12));
                searchViewModel.searchTerm = searchTerm;
                return;
            case 14:
                List previousBooks = (List) this.target;
                BookSearchViewModel bookSearchViewModel = (BookSearchViewModel) this.payload;
                BookPagedResult bookPagedResult2 = (BookPagedResult) obj;
                Intrinsics.checkNotNullParameter(bookSearchViewModel, "this$0");
                // The new page is appended after the books already listed, and the previous list
                // is null on the first page. For example, 20 earlier books plus a page of 10 gives
                // 30.
                ArrayList books = new ArrayList();
                if (previousBooks != null) {
                    books.addAll(previousBooks);
                }
                books.addAll(bookPagedResult2.items);
                h0_2 booksSearchResults = bookSearchViewModel.booksSearchResults;
                Resource.Success nextResource = null;
                // When d() on booksSearchResults returns null, nextResource stays null and null is
                // passed on instead of the combined list. Otherwise the Success flag is true
                // exactly when another page exists.
                if ((Resource) booksSearchResults.d() != null) {
                    nextResource = new Resource.Success(books, bookPagedResult2.nextPage != null);
                }
                booksSearchResults.l(nextResource);
                // pendingQuery becomes null after the last page, because nextPage is null there.
                bookSearchViewModel.pendingQuery = bookPagedResult2.nextPage;
                return;
            case 15:
                CommentsThreadView commentsThreadView = (CommentsThreadView) this.target;
                Comment comment = (Comment) this.payload;
                CommentThread commentThread = (CommentThread) obj;
                // Android's 8 is View.GONE, so the progress view disappears as soon as the thread
                // arrives.
                commentsThreadView.progressView.setVisibility(8);
                commentsThreadView.thread = commentThread;
                // The tracker is rebuilt for each thread before bindThread runs, so it follows the
                // thread just loaded rather than the previous one.
                commentsThreadView.tracker = new TrackingHandler(commentsThreadView.thread, commentsThreadView.itemListener, commentsThreadView.service);
                commentsThreadView.bindThread();
                // The comment passed in at subscribe time is highlighted only after the new thread
                // has been bound.
                commentsThreadView.adapter.highlight(comment);
                commentsThreadView.refreshState();
                return;
            default:
                // Every accept caseId other than 0 to 15 lands here.
                OrderViewModel orderViewModel = (OrderViewModel) this.target;
                mo.w_2 valueRef = (mo.w_2) this.payload;
                List cids = (List) obj;
                Intrinsics.checkNotNullParameter(orderViewModel, "this$0");
                Intrinsics.checkNotNullParameter(valueRef, "$value");
                Intrinsics.checkNotNullParameter(cids, "cids");
                // Records whether the open newspaper's cid appears in the returned list.
                boolean contains = cids.contains(orderViewModel.readerContext.newspaper.cid);
                ReaderContext readerContext = orderViewModel.readerContext;
                readerContext.newspaper.isInCidList = contains;
                Service service4 = readerContext.session.service;
                // Radio counts as available only when a session service exists, it is not
                // restricted, and the newspaper supports radio. For example, an unrestricted
                // service with a newspaper lacking radio support gives false.
                boolean radioAvailable = true;
                if (service4 == null || service4.restricted) {
                    radioAvailable = false;
                }
                if (radioAvailable && orderViewModel.readerContext.newspaper.isRadioSupported()) {
                    radioAvailable = true;
                } else {
                    radioAvailable = false;
                }
                // The current state is copied with valueRef.a, the player state and radioAvailable
                // placed into it. The other arguments and the trailing int must stay aligned with
                // copyWith's parameter list.
                orderViewModel.mutableState.setValue(ReaderState.copyWith((ReaderState) orderViewModel.state.getValue(), null, null, false, false, null, null, null, null, null, null, false, false, false, false, false, null, null, false, false, false, null, null, null, null, valueRef.a, orderViewModel.getPlayerState(), radioAvailable, null, false, false, 956301311));
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (this.caseId) {
            case 0:
                // Here target is the from-version string and payload the upgrade step, the reverse
                // of most accept cases.
                String fromString = (String) this.target;
                UpgradeStep upgradeStep = (UpgradeStep) this.payload;
                Upgrader upgrader = (Upgrader) obj;
                Intrinsics.checkNotNullParameter(fromString, "$fromString");
                Intrinsics.checkNotNullParameter(upgradeStep, "this$0");
                Intrinsics.checkNotNullParameter(upgrader, "it");
                // The upgrader runs from fromString to this step's target version, and its
                // completable comes back wrapped in n_2.
                zm.b_2 completable = upgrader.upgrade(fromString, upgradeStep.getTargetVersion());
                Objects.requireNonNull(completable);
                return new n_2(completable);
            case 1:
                TrialPromoService trialPromoService = (TrialPromoService) this.target;
                Service service = (Service) this.payload;
                TrialEligibilityResponse trialEligibilityResponse = (TrialEligibilityResponse) obj;
                Intrinsics.checkNotNullParameter(trialPromoService, "this$0");
                Intrinsics.checkNotNullParameter(service, "$service");
                Intrinsics.checkNotNullParameter(trialEligibilityResponse, "response");
                // A promo code goes to resolveTrial only when the response marks the user
                // eligible; otherwise it receives null.
                return trialPromoService.resolveTrial(service, trialEligibilityResponse.eligible ? trialEligibilityResponse.promoCode : null);
            case 2:
                BookRepository bookRepository = (BookRepository) this.target;
                BookItem bookItem = (BookItem) this.payload;
                zn.m_2 unit = (zn.m_2) obj;
                Intrinsics.checkNotNullParameter(bookRepository, "this$0");
                Intrinsics.checkNotNullParameter(bookItem, "$myLibraryBookItem");
                Intrinsics.checkNotNullParameter(unit, "it");
                // The incoming value only triggers this step. The result pairs the library book's
                // download with UnitMapper.INSTANCE.
                zm.u_2 download = bookRepository.downloadBook(bookItem.book, false);
                UnitMapper mapper = UnitMapper.INSTANCE;
                return new mn.q<>(download, mapper);
            default:
                // Any other apply caseId ends here. Target holds the newspapers already listed,
                // and payload holds the search model.
                List currentNewspapers = (List) this.target;
                PublicationsSearchModel publicationsSearchModel = (PublicationsSearchModel) this.payload;
                List publications = (List) obj;
                Intrinsics.checkNotNullParameter(publicationsSearchModel, "this$0");
                Intrinsics.checkNotNullParameter(publications, "publications");
                List newspapers = new ArrayList();
                Iterator iterator = publications.iterator();
                while (iterator.hasNext()) {
                    // Each publication's cid is looked up in the catalog, and publications the
                    // catalog cannot resolve are skipped.
                    Newspaper newspaper = ((NewspaperCatalog) publicationsSearchModel.catalog.getValue()).findNewspaper(null, ((PublicationItem) iterator.next()).cid);
                    if (newspaper != null) {
                        newspapers.add(newspaper);
                    }
                }
                List newOnes = new ArrayList();
                // Newspapers already in the current list are dropped, using equals through
                // List.contains. Repeats within the newly found page itself are kept.
                for (Object next : newspapers) {
                    if (!currentNewspapers.contains((Newspaper) next)) {
                        newOnes.add(next);
                    }
                }
                // Existing items come first and new ones are appended. For example, current [A, B]
                // and found [B, C] give [A, B, C].
                List combined = new ArrayList();
                combined.addAll(currentNewspapers);
                combined.addAll(newOnes);
                List emptyList = kotlin.collections.EmptyList.INSTANCE;
                // The result carries only the combined newspapers as a Success, with the three
                // other lists empty.
                return new PublicationsSearchResult(publicationsSearchModel.searchQuery, new Resource.Success(combined, false), emptyList, emptyList, emptyList, null, null);
        }
    }
}
