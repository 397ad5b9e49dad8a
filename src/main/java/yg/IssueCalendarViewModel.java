/*
 * Holds a title's calendar arguments, the picked date as observable state, and a cache with one
 * replaying subject for each (service, cid) key. Readers call get to observe a key and refresh to
 * load it. Both go through the synchronized subject lookup, so they share one subject per key, and
 * each successful refresh pushes a new result into it from a background load.
 */
package yg;

import androidx.lifecycle.h0_2;
import androidx.lifecycle.y0_2;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.Newspaper;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.account.Resource;
import app.article.Issue;
import catalog.CatalogRepository;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import zn.Pair;

/** The issue calendar of a title: the issues of (service, cid) and the date picked in it. */
public final class IssueCalendarViewModel extends y0_2 {
    private final Args args;
    public final CalendarCache calendarCache = new CalendarCache();
    public final h0_2<Date> selectedDate = new h0_2<>();
    public Disposable calendarDisposable;

    public IssueCalendarViewModel(Args args) {
        this.args = args;
    }

    public Args getArgs() {
        return args;
    }

    public static final class Args {
        public final Service service;
        public final String cid;
        public final Issue issue;

        public Args(Service service, String cid, Issue issue) {
            this.service = service;
            this.cid = cid;
            this.issue = issue;
        }
    }

    /** The issues of each (service, cid), loaded again on refresh. */
    public static final class CalendarCache {
        /**
         * Keys are pairs whose first part is a Service and whose second part is a cid string, as
         * refresh casts them.
         */
        private final Map<Pair, BehaviorSubject<Resource<List<Newspaper>>>> subjects = new HashMap<>();

        public zm.o_2<Resource<List<Newspaper>>> get(Pair key) {
            return new zm.o_2.W<>(subject(key));
        }

        public void refresh(Pair key, Date until) {
            NewspaperFilter filter = new NewspaperFilter(NewspaperFilter.Mode.All, "", NewspaperFilter.Sort.Date);
            filter.cid = (String) key.b;
            filter.services = Collections.singletonList((Service) key.a);
            BehaviorSubject<Resource<List<Newspaper>>> subject = subject(key);
            // The catalog load runs on the io scheduler and a result is pushed as a Success. A
            // failure goes to the error handler and leaves the subject's last value in place.
            io.reactivex.rxjava3.core.Single.fromCallable(() -> CatalogRepository.loadNewspapers(filter, true, false)).subscribeOn(Schedulers.io())
                    .subscribe(list -> subject.onNext(new Resource.Success<>(list, false)), e -> dt.a_2.a(e));
        }

        /**
         * Synchronized so that two callers asking for the same new key cannot create two subjects,
         * one of which would then miss later refreshes.
         */
        private synchronized BehaviorSubject<Resource<List<Newspaper>>> subject(Pair key) {
            BehaviorSubject<Resource<List<Newspaper>>> subject = subjects.get(key);
            // A new subject starts with an Empty resource, so an observer of a key that has not
            // been refreshed gets Empty at once instead of waiting.
            if (subject == null) subjects.put(key, subject = BehaviorSubject.createDefault(new Resource.Empty<>()));
            return subject;
        }
    }
}
