package usercollections;

import com.evsanor.pressreader.android.core.Service;

import io.reactivex.rxjava3.subjects.PublishSubject;

/** The user's collections on a service; changes are announced to the screens that list them. */
public class UserCollectionsRepository {
    public final CollectionsService collectionsService;
    public final Service service;
    public final PublishSubject<Object> changes = PublishSubject.create();

    public UserCollectionsRepository(CollectionsService collectionsService, Service service) {
        this.collectionsService = collectionsService;
        this.service = service;
    }
}
