package app.books;

import android.content.Context;

import app.account.Resource;
import app.account.ServiceHolder;
import app.bus.EventBus;
import dd.ProfileEvent;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.ApiRequest;

import io.reactivex.rxjava3.subjects.BehaviorSubject;
import profile.UserProfile;

import java.util.HashMap;
import java.util.Map;

/** The signed-in user's profile per service: the latest state of each, loaded from the backend on refresh. */
public final class UserSessionRepository {
    public final Context context;
    public final ServiceHolder serviceStore;
    private final Map<Long, Updates> updates = new HashMap<>();

    public UserSessionRepository(Context context, ServiceHolder serviceStore) {
        this.context = context;
        this.serviceStore = serviceStore;
    }

    public synchronized Updates profileUpdates(Service service) {
        Updates serviceUpdates = updates.get(service.id);
        if (serviceUpdates == null) {
            serviceUpdates = new Updates();
            updates.put(service.id, serviceUpdates);
            // A loaded profile becomes the service's own, and the app hears of it.
            serviceUpdates.states.subscribe(state -> {
                if (state instanceof Resource.Success) {
                    service.profile = state.data;
                    EventBus.INSTANCE.post(new ProfileEvent(state.data));
                }
            });
        }
        return serviceUpdates;
    }

    /** Loads the service's profile and publishes it, or the error as a retryable state. */
    public void refreshProfile(Service service) {
        Updates serviceUpdates = profileUpdates(service);
        new ApiRequest(service, "user/library/profile").get()
                .subscribe(json -> serviceUpdates.emit(new Resource.Success<>(new UserProfile(json), false)),
                        error -> serviceUpdates.emit(new Resource.Error<>(error.getMessage(), true)));
    }

    /** Loads the profile when forced or not yet loaded; unless silent, observers first see it loading. */
    public void refresh(Service service, boolean force, boolean silent) {
        Resource<UserProfile> current = profileUpdates(service).states.getValue();
        if (!force && current != null && !(current instanceof Resource.Error)) return;
        if (!silent) profileUpdates(service).emit(new Resource.Loading<>());
        refreshProfile(service);
    }

    /** A service's profile states, the latest first to new observers. */
    public static final class Updates {
        public final BehaviorSubject<Resource<UserProfile>> states = BehaviorSubject.create();

        public void emit(Resource<UserProfile> state) {
            states.onNext(state);
        }
    }
}
