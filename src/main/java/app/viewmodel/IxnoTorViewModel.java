/*
 * Loads and changes the subscriptions of the service whose id is serviceId, looking it up in the
 * container's service list on each call. load fetches "subscriptions/", parses the reply into
 * Subscription objects and publishes them to items, status and emptyState. unsubscribe puts an
 * unsubscribe action and, once that succeeds, runs load again. Set serviceId before calling either
 * one: without a matching service, load reports a retryable error and unsubscribe does nothing.
 * subscribe returns the result of its put request and does not touch the live data.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.ApiRequest;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

import app.account.Resource;
import app.di4.AppContainer;
import subscriptions.Subscription;

/** The auto-delivered publications of one service (serviceId), loaded from its "subscriptions/" list. */
public final class IxnoTorViewModel extends ViewModel {
    /**
     * Must equal some Service's id for load and unsubscribe to do any work; null matches nothing.
     */
    public Long serviceId;
    public final MutableLiveData<List<Subscription>> items = new MutableLiveData<>();
    public final MutableLiveData<Resource<List<Subscription>>> status = new MutableLiveData<>();
    /**
     * Like status, except that a successful empty list becomes Empty, so an empty result can be
     * told apart from one with items.
     */
    public final MutableLiveData<Resource<List<Subscription>>> emptyState = new MutableLiveData<>();
    private final bn.a_2 disposables = new bn.a_2();

    /**
     * Walks the current list each time, so a service added or removed later is seen.
     */
    private Service service() {
        for (Service s : AppContainer.getInstance().getServiceHolder().getServiceList()) {
            if (serviceId != null && serviceId.equals(s.getId())) return s;
        }
        return null;
    }

    /** Ends the publication's delivery ("subscriptions/{id}/" put with action unsubscribe), then loads the list again. */
    public void unsubscribe(Subscription subscription) {
        Service service = service();
        if (service == null) return;
        ApiRequest request = new ApiRequest(service, "subscriptions/" + subscription.id + "/");
        request.param("action", "unsubscribe");
        status.setValue(new Resource.Loading<>());
        // On success the whole list is reloaded rather than edited in place; on failure status
        // gets a retryable Error with the exception's message.
        disposables.b(request.put().F(vn.a_2.c).u(an.a_2.a())
                .D(reply -> load(), error -> status.setValue(new Resource.Error<>(error.getMessage(), true))));
    }

    /** Loads the list again; a missing service ends as an error the retry button can repeat. */
    public void load() {
        Service service = service();
        if (service == null) {
            // Null message with the retry flag set, placed on both status and emptyState so either
            // view shows the failure.
            Resource<List<Subscription>> error = new Resource.Error<>(null, true);
            status.setValue(error);
            emptyState.setValue(error);
            return;
        }
        status.setValue(new Resource.Loading<>());
        // Read once here so the parse step tags each Subscription with this service's name.
        String name = service.getName();
        disposables.b(new ApiRequest(service, "subscriptions/").get().t(json -> parse(json, name))
                .F(vn.a_2.c).u(an.a_2.a()).D(this::onLoaded, error -> status.setValue(new Resource.Error<>(error.getMessage(), true))));
    }

    /** The subscriptions/ reply as the service's subscriptions. */
    public static List<Subscription> parse(JsonElement json, String serviceName) {
        List<Subscription> list = new ArrayList<>();
        // A null or non-array reply gives an empty list, and non-object elements are skipped, so
        // [{...}, 3] yields one entry.
        if (json != null && json.isJsonArray()) {
            for (JsonElement e : json.getAsJsonArray()) {
                if (e.isJsonObject()) list.add(Subscription.fromJson(e.getAsJsonObject(), serviceName));
            }
        }
        return list;
    }

    private void onLoaded(List<Subscription> list) {
        Resource<List<Subscription>> result = new Resource.Success<>(list, false);
        // items is set before status, so status observers already find the new list in items.
        items.setValue(list);
        status.setValue(result);
        emptyState.setValue(list.isEmpty() ? new Resource.Empty<>() : result);
    }

    @Override
    protected void onCleared() {
        disposables.d();
    }

    /** Starts a publication's delivery on the account's service ("subscriptions/{id}/" put with action subscribe). */
    public zm.u_2<JsonElement> subscribe(Service account, String id) {
        ApiRequest request = new ApiRequest(account, "subscriptions/" + id + "/");
        request.param("action", "subscribe");
        return request.put();
    }
}
