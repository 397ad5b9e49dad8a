package app.rx;

import app.bus.EventBus;
import io.reactivex.rxjava3.core.Completable;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.Newspaper;
import com.evsanor.pressreader.android.core.net.ApiRequest;
import com.google.gson.JsonObject;
import favorites.FavoriteUpdatedEvent;

/**
 * Marks a title as one of the user's favorites on a service, or unmarks it: PUT favorites/{id}/
 * with {"favorite": true|false}. Once the server takes it, the catalog's title is marked (or not)
 * and FavoriteUpdatedEvent is posted so open
 * screens update their favorites. Nothing runs until the result is subscribed. The constructor's
 * argument (4) selects nothing.
 */
public final class ObservableBuilder {
    public ObservableBuilder(int mask) {
    }

    public zm.b_2 build(Service service, String id, boolean favorite) {
        ApiRequest request = new ApiRequest(service, "favorites/" + id + "/");
        JsonObject body = new JsonObject();
        body.addProperty("favorite", favorite);
        request.setJson(body);
        return new zm.b_2.W(request.put().ignoreElement().doOnComplete(() -> {
            app.state.ApplicationState.add(id, !favorite, false, false, service, null);
            EventBus.INSTANCE.post(new FavoriteUpdatedEvent(id, favorite));
        }));
    }

    public Completable updateFavorite(Service service, Newspaper newspaper, boolean favorite) {
        return Completable.wrap(build(service, newspaper.getCid(), favorite));
    }
}
