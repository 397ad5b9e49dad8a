/*
 * Runs one get-categories request for the current service on an io thread and collects a Category
 * per category element as the response is parsed. The result is delivered on the main thread. The
 * state field is both cache and guard: only Empty starts a load, Loading records a repeat request,
 * and a finished Success or Error is returned as it is from then on.
 */
package app.issues;

import com.evsanor.pressreader.android.core.Service;

import java.util.ArrayList;
import java.util.List;

import app.account.Resource;
import app.catalog.Category;
import app.feed.IssueInfoRequest;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.jvm.functions.Function1;

/**
 * Loads the current service's catalog categories (genres) once. A call while loading only marks
 * requested, and the load then runs again when it ends; the listener hears each end of a load.
 */
public final class CategoriesLoader {
    public final bn.a_2 disposables = new bn.a_2();
    public Resource<List<Category>> state = new Resource.Empty<>();
    public boolean requested;

    public Resource<List<Category>> load(Function1<? super Resource<List<Category>>, ?> listener) {
        // A call made during a load gets Loading back; its listener is not kept, and the rerun
        // reports to the first caller's listener.
        if (state instanceof Resource.Loading) {
            requested = true;
            return state;
        }
        Service service = android.support.v4.media.b_2.e();
        // Without a current service nothing starts and state stays Empty, so a later call can try
        // again.
        if (!(state instanceof Resource.Empty) || service == null) return state;
        state = Resource.toLoading(state, null, false, 3, null);
        disposables.add(Single.fromCallable(() -> {
            List<Category> categories = new ArrayList<>();
            IssueInfoRequest request = new IssueInfoRequest("get-categories", true);
            request.root.getChild("category").setStartElementListener(attrs -> categories.add(new Category(attrs.getValue("id"), attrs.getValue("name"))));
            request.execute(service, null);
            return categories;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(list -> finish(new Resource.Success<>(list, false), listener), error -> {
            String message = error.getMessage();
            finish(new Resource.Error<>(message != null ? message : "", true), listener);
        }));
        return state;
    }

    private void finish(Resource<List<Category>> result, Function1<? super Resource<List<Category>>, ?> listener) {
        state = result;
        // The rerun starts before the listener hears the earlier result, so by then state already
        // reads Loading.
        if (requested) {
            requested = false;
            state = new Resource.Empty<>();
            load(listener);
        }
        listener.invoke(result);
    }
}
