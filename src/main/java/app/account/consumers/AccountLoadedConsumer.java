package app.account.consumers;

import app.account.Resource;
import app.account.UserAccount;
import app.books.ServiceBookCache;

import com.evsanor.pressreader.android.core.Service;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * Success path of ServiceBookCache.fetchServiceBooks: the loaded account goes to the service's
 * subject, unless the service was pruned while the request was in flight.
 */
public final class AccountLoadedConsumer implements Consumer<UserAccount> {
    public final ServiceBookCache cache;
    public final Service service;
    public final BehaviorSubject<Resource<UserAccount>> subject;

    public AccountLoadedConsumer(ServiceBookCache cache, Service service, BehaviorSubject<Resource<UserAccount>> subject) {
        this.cache = cache;
        this.service = service;
        this.subject = subject;
    }

    @Override
    public final void accept(UserAccount account) {
        if (cache.subjectsByService.containsKey(service)) {
            subject.onNext(new Resource.Success<>(account, false));
        }
    }
}
