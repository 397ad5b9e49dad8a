/*
 * One consumer class whose kind selects one of five unrelated callbacks, with three untyped slots
 * cast differently in each case. Kind 0 takes a freshly fetched bundle list started by
 * SubscriptionManager.refresh and passes it on to the detail join. Kind 1 publishes a loaded
 * account. Kind 2 shows a books-returned dialog or runs the close action at once. Kind 3 hands the
 * view holder of the first list row to an ItemListFragment adapter. Any other kind appends a page
 * of search results to the previous articles.
 */
package app.subscription;

import android.app.Activity;
import android.app.AlertDialog;

import androidx.lifecycle.h0_2;
import androidx.recyclerview.widget.RecyclerView;

import app.account.Resource;
import app.account.UserAccount;
import app.books.BookPager;
import app.books.ServiceBookCache;
import app.books.returned.BooksReturnedNotifier;
import app.books.returned.MessageCloseAction;
import app.bus.EventBus;
import app.dialogs.DialogClickListener;
import app.events.AccountLoadedEvent;
import app.lists.ItemListFragment;
import app.search.SearchViewModel2;
import app.viewholders.ItemViewHolder;

import kotlin.text.StringsKt;

import com.evsanor.chinapress.android.R;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.books.model.BookRenewLicenseMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class SubscriptionEventConsumer implements cn.e_2 {
    public final Object first;
    public final int kind;
    public final Object second;
    public final Object third;

    public SubscriptionEventConsumer(Object object, Object object2, Object object3, int kind) {
        this.kind = kind;
        this.first = object;
        this.second = object2;
        this.third = object3;
    }

    /**
     * Slot order differs from the field names: the service goes into third and the subject into
     * second, which is how case 1 reads them.
     */
    public SubscriptionEventConsumer(ServiceBookCache serviceBookCache, Service service, wn.a_2 subject) {
        this.kind = 1;
        this.first = serviceBookCache;
        this.third = service;
        this.second = subject;
    }

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            case 0:
                Resource current = (Resource) this.first;
                SubscriptionManager subscriptionManager = (SubscriptionManager) this.second;
                Service service = (Service) this.third;
                List list = (List) object;
                // Acts only while bundlesState still holds a value equal to the one captured when
                // the request started, so a result that arrives after the state moved on is
                // ignored.
                if (Intrinsics.areEqual(current, subscriptionManager.bundlesState.s())) {
                    // Publishes the list as still loading; loadBundleDetails then joins catalog
                    // newspapers into these same bundle objects.
                    subscriptionManager.bundlesState.c(new Resource.Loading<>(list, 2));
                    subscriptionManager.loadBundleDetails(service, list);
                    return;
                }
                return;
            case 1:
                ServiceBookCache serviceBookCache = (ServiceBookCache) this.first;
                Service subscriptionService = (Service) this.third;
                wn.a_2 behaviorSubject = (wn.a_2) this.second;
                UserAccount userAccount = (UserAccount) object;
                // The account is published only while the cache still holds an entry for this
                // service, and AccountLoadedEvent is posted after the subject has the new value.
                if (serviceBookCache.subjectsByService.containsKey(subscriptionService)) {
                    behaviorSubject.c(new Resource.Success<>(userAccount, false));
                    EventBus.INSTANCE.post(new AccountLoadedEvent());
                    return;
                }
                return;
            case 2:
                BooksReturnedNotifier notifier = (BooksReturnedNotifier) this.first;
                Activity activity = (Activity) this.second;
                Function1 doOnMessageClose = (Function1) this.third;
                BooksReturnedNotifier.OpenBookDetails openBookDetails = (BooksReturnedNotifier.OpenBookDetails) object;
                MessageCloseAction runCallback = new MessageCloseAction(doOnMessageClose, openBookDetails);
                BookRenewLicenseMessage renewMessage = openBookDetails.details.renewLicenseMessage;
                AlertDialog dialog = null;
                // Without a renew message no dialog is built, and the close action runs
                // immediately instead of from the OK button.
                if (renewMessage != null) {
                    String message = renewMessage.message;
                    Map<String, String> map = renewMessage.parameters;
                    if (map != null) {
                        // Fill the "{key}" placeholders of the message
                        for (Map.Entry<String, String> entry : map.entrySet()) {
                            // Each key replaces every occurrence of its placeholder,
                            // case-sensitively because of the false flag; for example, 'Return
                            // {title}' with title=Book becomes 'Return Book'. Placeholders without
                            // an entry stay in the text.
                            message = StringsKt.replace(message, "{" + entry.getKey() + "}", entry.getValue(), false);
                        }
                    }
                    dialog = new AlertDialog.Builder(activity).setTitle(activity.getString(R.string.books_returned_title))
                            .setMessage(message).setPositiveButton(activity.getString(R.string.btn_ok), new DialogClickListener(runCallback, 1))
                            .show();
                }
                if (dialog == null) {
                    runCallback.invoke();
                }
                return;
            case 3:
                RecyclerView recyclerView = (RecyclerView) this.first;
                ItemListFragment.Adapter this_apply = (ItemListFragment.Adapter) this.second;
                ItemListFragment owner = (ItemListFragment) this.third;
                List items = (List) object;
                int spanCount = ItemListFragment.SPAN_COUNT;
                // Only adapter position 0 is looked up; if that row has no view holder yet, or the
                // fragment's adapter is null, nothing happens.
                ItemViewHolder it = (ItemViewHolder) recyclerView.findViewHolderForAdapterPosition(0);
                if (it != null) {
                    ItemListFragment.Adapter adapter = owner.adapter;
                    if (adapter != null) {
                        adapter.onHolderReady(it);
                        return;
                    }
                    return;
                }
                return;
            default:
                List lastPageArticles = (List) this.first;
                BookPager interestRepository = (BookPager) this.second;
                SearchViewModel2 viewModel = (SearchViewModel2) this.third;
                List newPageArticles = (List) object;
                // Works on a copy, so appendPage does not change lastPageArticles; a null previous
                // list starts an empty one.
                ArrayList copiedArticles = lastPageArticles == null ? null : new ArrayList(lastPageArticles);
                ArrayList mergedArticles;
                if (copiedArticles == null) {
                    mergedArticles = new ArrayList();
                } else {
                    mergedArticles = copiedArticles;
                }
                interestRepository.appendPage(mergedArticles, newPageArticles);
                h0_2 liveData = viewModel.articlesResults;
                Resource.Success result = null;
                // A new Success is posted only if the LiveData already holds a value; otherwise
                // null is posted. Its second argument is true when the page was full: 20 articles
                // with pageSize 20 give true, 12 give false.
                if ((Resource) liveData.d() != null) {
                    result = new Resource.Success(mergedArticles, newPageArticles.size() >= interestRepository.pageSize);
                }
                liveData.l(result);
                return;
        }
    }
}
