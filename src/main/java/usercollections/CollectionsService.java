package usercollections;

import app.feed.IssueInfoRequest;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Sends the collection XML commands off the main thread and keeps the user's collections known so far. */
public class CollectionsService {
    public final List<Collection> collections = new ArrayList<>();

    public <R extends IssueInfoRequest> Single<R> send(Service service, R request) {
        return Single.fromCallable(() -> {
            request.execute(service, null);
            return request;
        }).subscribeOn(Schedulers.io());
    }
}
