package account;

import app.account.ServiceHolder;
import app.library.Issue;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The sections of the issues the user reads, per service. */
public final class AccountInfo {
    public final ServiceHolder serviceHolder;
    /** The section read last in each issue, by issue id. */
    public final Map<String, String> sections = new ConcurrentHashMap<>();

    public AccountInfo(ServiceHolder serviceHolder) {
        this.serviceHolder = serviceHolder;
    }

    /** Takes sectionId as the section read in issue, off the main thread; done runs after. Returns the running request. */
    public Disposable load(Issue issue, String sectionId, Action done) {
        return Completable.fromAction(() -> sections.put(issue.getIssueId(), sectionId)).subscribeOn(Schedulers.io()).subscribe(done);
    }
}
