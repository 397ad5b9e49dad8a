/*
 * Loads and caches the latest issues of titles per service, keyed by a service with a CID string
 * that may hold several comma-separated CIDs. Issue lists live in issuesSubjects, which
 * getIssuesSubject creates and loadIssues feeds through a chain of an IssueFetcher check,
 * EmptyOrFetchMapper, IssuesLoader and IssuesResultConsumer. Section lists live in sectionIssues,
 * and Pair-keyed loads live in resources. A call that arrives while a key is in Resource.Loading
 * only records itself in firstPageRequested, sectionRequested or reloadRequests. Each started load
 * is tracked in compositeDisposable, which clearCache releases together with all cached maps.
 */
package app.issues;

import bb.d0;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.Newspaper;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.publications.model.CidFilter;
import com.evsanor.pressreader.android.publications.model.PubHubConfigurationKt;
import com.evsanor.pressreader.android.publications.model.Section;

import app.account.Resource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.feed.IssueFetcher;

public final class LatestIssuesRepository {
    /**
     * Used as the request limit and as the full-page test in loadAllIssuesIfNeeded. A value of 0
     * turns paging off through pagingEnabled.
     */
    public final int pageSize;
    public final int historyLimit;
    public final bn.a_2 compositeDisposable;
    public final kotlin.Lazy servicesLazy;
    public final HashMap<zn.h_2<Service, String>, Date> lastLoadedDates;
    public final HashMap<zn.h_2<Service, String>, wn.a_2<Resource<List<Newspaper>>>> issuesSubjects;
    /**
     * requestIssues sets an entry to TRUE when a first page is asked for during Resource.Loading.
     * clearCache empties the map, and pruneRemovedServices removes entries by key.
     */
    public final HashMap<zn.h_2<Service, String>, Boolean> firstPageRequested;
    public final HashMap<zn.h_2<Service, Section>, Resource<List<Newspaper>>> sectionIssues;
    public final HashMap<zn.h_2<Service, Section>, Boolean> sectionRequested;
    public final boolean pagingEnabled;
    public final bn.a_2 eventDisposable = new bn.a_2();

    // Bits of defaultsMask select the default values
    public LatestIssuesRepository(int pageSize, int defaultsMask) {
        // Bit 1 replaces the pageSize argument with 31, and bit 2 sets historyLimit to 1000,
        // otherwise 0. The no-argument constructor passes mask 3 and so gets 31 and 1000, while
        // mask 0 keeps the given pageSize.
        if ((defaultsMask & 1) != 0) {
            pageSize = 31;
        }
        int historyLimit = (defaultsMask & 2) != 0 ? 1000 : 0;
        this.pageSize = pageSize;
        this.historyLimit = historyLimit;
        this.compositeDisposable = new bn.a_2();
        // IssuesServicesLookup resolves the catalog repository on the first getValue, and
        // kotlin.Lazy keeps it. EmptyOrFetchMapper reads it for each catalog request.
        this.servicesLazy = (kotlin.Lazy) kotlin.LazyKt.lazy(IssuesServicesLookup.INSTANCE);
        this.lastLoadedDates = new HashMap<>();
        this.issuesSubjects = new HashMap<>();
        this.firstPageRequested = new HashMap<>();
        this.sectionIssues = new HashMap<>();
        this.sectionRequested = new HashMap<>();
        // pagingEnabled follows the final pageSize, so mask bit 1 always leaves it true.
        this.pagingEnabled = pageSize > 0;
        // These bus subscriptions are kept apart from the load requests, so clearCache does not
        // call d() on them.
        this.eventDisposable.b(app.bus.EventBus.INSTANCE.listen(app.events.CatalogEvent.class).j(an.a_2.a()).k(new androidx.fragment.app.u_2(this, 2)));
        this.eventDisposable.b(app.bus.EventBus.INSTANCE.listen(app.notifications.ServiceEvent.class).j(an.a_2.a()).k(new d0(this, 28)));
    }

    public LatestIssuesRepository() {
        this(0, 3);
    }

    /** The latest issues of key's CIDs (comma-separated: all titles in one get-multiple-issue-dates request) in key's service: the Pair-keyed load below. */
    @SuppressWarnings("unchecked")
    public final Resource<List<com.evsanor.pressreader.android.core.catalog.Newspaper>> load(zn.h_2<Service, String> key, kotlin.jvm.functions.Function1 callback) {
        // Converting to an androidx Pair routes this call into the resources map rather than
        // issuesSubjects, so these loads and observeIssues keep separate state.
        return load(new androidx.core.util.Pair<>(key.a, key.b), (kotlin.jvm.functions.Function1) callback::invoke);
    }

    public final void clearCache() {
        // After clearing, getIssuesSubject creates new subjects. Listeners attached through
        // observeIssues before this call stay on subjects that this repository no longer hands
        // out.
        this.firstPageRequested.clear();
        this.issuesSubjects.clear();
        this.lastLoadedDates.clear();
        this.sectionRequested.clear();
        this.sectionIssues.clear();
        this.resources.clear();
        this.compositeDisposable.d();
    }

    /**
     * Keeps only issue subjects and section states whose Service is in the list from
     * ve.z_2.g().r().h(). Removal goes through each iterator, so the maps can change while they
     * are being walked.
     */
    public final void pruneRemovedServices() {
        List<Service> services = ve.z_2.g().r().h();
        Iterator<Map.Entry<zn.h_2<Service, String>, wn.a_2<Resource<List<Newspaper>>>>> iterator = this.issuesSubjects.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<zn.h_2<Service, String>, wn.a_2<Resource<List<Newspaper>>>> entry = iterator.next();
            Object service = entry.getKey().a;
            if (!services.contains(service)) {
                iterator.remove();
            }
            this.firstPageRequested.remove(entry.getKey());
        }
        Iterator<Map.Entry<zn.h_2<Service, Section>, Resource<List<Newspaper>>>> sectionIterator = this.sectionIssues.entrySet().iterator();
        while (sectionIterator.hasNext()) {
            Map.Entry<zn.h_2<Service, Section>, Resource<List<Newspaper>>> entry = sectionIterator.next();
            Object service = entry.getKey().a;
            if (!services.contains(service)) {
                sectionIterator.remove();
            }
            this.sectionRequested.remove(entry.getKey());
        }
    }

    public final List<String> splitCids(zn.h_2<Service, String> key) {
        // Splits on every comma with no limit and keeps empty parts: "111,222" gives [111, 222],
        // and "111,,222" gives three entries, one of them empty. A string with no comma goes to
        // mo.d0.H as it is.
        return kotlin.text.StringsKt.contains(key.b, ',', false) ? kotlin.text.StringsKt.split(key.b, new char[]{','}, false, 0) : mo.d0.H(key.b);
    }

    public final boolean loadAllIssuesIfNeeded(zn.h_2<Service, String> key) {
        mo.i_2.f(key, "key");
        Resource<List<Newspaper>> state = (Resource) this.getIssuesSubject(key).s();
        // When mo.h_2.k1 holds for the state, no load starts and false is returned.
        if (mo.h_2.k1(state)) {
            return false;
        }
        if (mo.h_2.i1(state)) {
            // With pageSize 31, a held list of 31 issues may have more behind it and goes on to
            // the full load, while a list of 12 stops here. A null list counts as 0, so with
            // pageSize 0 it also loads.
            List issues = (List) mo.h_2.F0(state);
            // A page shorter than the page size means everything is already loaded
            if ((issues != null ? issues.size() : 0) != this.pageSize) {
                return false;
            }
        }
        dt.a_2.a_3 logger = dt.a_2.a;
        logger.o("LatestIssuesRepository");
        logger.a("Loading all issues");
        // This load uses firstPage false and a callback that ignores its argument. loadIssues
        // hands the subject to IssuesResultConsumer.
        this.loadIssues(key, IgnoreAllIssuesResult.INSTANCE, false);
        return true;
    }

    /**
     * Any state other than Resource.Loading starts a first-page load. Calling this again while not in Loading
     * therefore starts another load.
     */
    public final void observeIssues(zn.h_2<Service, String> key, kotlin.jvm.functions.Function1<? super Resource<List<Newspaper>>, zn.m_2> listener) {
        wn.a_2<Resource<List<Newspaper>>> subject = this.getIssuesSubject(key);
        Resource<List<Newspaper>> state = subject.s();
        // A null state starts no load; only a non-null state other than Loading does.
        if (state != null && !(state instanceof Resource.Loading)) {
            dt.a_2.a_3 logger = dt.a_2.a;
            logger.o("LatestIssuesRepository");
            logger.a("Loading first page of issues");
            this.loadIssues(key, IgnoreFirstPageResult.INSTANCE, true);
        }
        if (listener != null) {
            bn.a_2 compositeDisposable = this.compositeDisposable;
            mo.i_2.f(compositeDisposable, "compositeDisposable");
            ye.b_2 filter = ye.b_2.a;
            mo.i_2.f(filter, "filter");
            // holder reaches the ye.a_2 handler before holder.a is set, so the handler can later
            // use the subscription it belongs to. The subscription is added to compositeDisposable
            // only if it is not already disposed.
            mo.z_2 holder = new mo.z_2<>();
            holder.a = subject.m(an.a_2.a()).n(new ye.a_2(filter, listener, compositeDisposable, holder));
            if (!((gn.k_2) holder.a).isDisposed()) {
                compositeDisposable.b((bn.b_2) holder.a);
            }
        }
    }

    public final void loadIssues(zn.h_2<Service, String> key, kotlin.jvm.functions.Function1<? super Resource<List<Newspaper>>, zn.m_2> callback, boolean firstPage) {
        wn.a_2<Resource<List<Newspaper>>> subject = this.getIssuesSubject(key);
        Resource<List<Newspaper>> previous = subject.s();
        Service service = key.a;
        // The subject gets a state built from previous before any request starts, and
        // requestIssues reads it back right after this call.
        subject.c(mo.h_2.J1(previous));
        List<String> cids = this.splitCids(key);
        NewspaperFilter.Mode mode = NewspaperFilter.Mode.All;
        NewspaperFilter.Sort sort = NewspaperFilter.Sort.Date;
        // With several CIDs the filter carries the whole list and no single cid. With one, the cid
        // field is set and cidList is kotlin.collections.EmptyList.INSTANCE.
        String cid = cids.size() > 1 ? null : ao.q.i0(cids);
        List cidList = cids.size() <= 1 ? kotlin.collections.EmptyList.INSTANCE : cids;
        // The filter is limited to the given CIDs and to the key's single service.
        List services = Collections.singletonList(key.a);
        mo.i_2.e(services, "singletonList(key.first)");
        NewspaperFilter filter = new NewspaperFilter(mode, "", sort);
        filter.cid = cid;
        filter.limitToCids = true;
        filter.cids = cidList;
        filter.services = services;
        // A single emptyResponse instance goes to EmptyOrFetchMapper, IssuesLoader and
        // IssuesResultConsumer, so all three refer to the same list.
        ArrayList emptyResponse = new ArrayList<>();
        bn.a_2 compositeDisposable = this.compositeDisposable;
        IssueFetcher serviceCheck = new IssueFetcher(service, 1);
        mn.n_2 source = new mn.n_2<>(serviceCheck);
        EmptyOrFetchMapper fetchMapper = new EmptyOrFetchMapper(emptyResponse, this, filter);
        // The steps run in this order. IssueFetcher(service, 1) comes first, then
        // EmptyOrFetchMapper turns its Boolean into emptyResponse or a catalog query, then
        // IssuesLoader gets the outcome together with previous and firstPage.
        mn.l_2 fetch = new mn.l_2<>(source, fetchMapper);
        IssuesLoader loader = new IssuesLoader(emptyResponse, previous, this, key, firstPage);
        zm.u_2 single = new mn.l_2<>(fetch, loader).F(vn.a_2.b).u(an.a_2.a());
        IssuesResultConsumer onSuccess = new IssuesResultConsumer(this, key, emptyResponse, firstPage, callback, previous, subject);
        gg.e_2 onError = new gg.e_2(previous, subject, callback, 1);
        gn.g_2 observer = new gn.g_2<>(onSuccess, onError);
        // The observer is subscribed first and then tracked in compositeDisposable. The error
        // handler also receives previous, subject and callback.
        single.c(observer);
        compositeDisposable.b(observer);
    }

    /**
     * While in Resource.Loading, this only records that the first page was requested and starts nothing.
     */
    public final Resource<List<Newspaper>> requestIssues(zn.h_2<Service, String> key, kotlin.jvm.functions.Function1<? super Resource<List<Newspaper>>, zn.m_2> callback) {
        wn.a_2<Resource<List<Newspaper>>> subject = this.getIssuesSubject(key);
        Resource<List<Newspaper>> state = subject.s();
        if (state instanceof Resource.Loading) {
            this.firstPageRequested.put(key, Boolean.TRUE);
        } else if (mo.h_2.p1(state)) {
            this.loadIssues(key, callback, true);
            // The state is read again after loadIssues, so the caller gets the state that call
            // just published rather than the earlier one.
            state = subject.s();
        }
        // Any other state, as decided by mo.h_2.p1, is returned unchanged and no request is made.
        return state;
    }

    public final Resource<List<Newspaper>> requestSectionIssues(zn.h_2<Service, Section> key, kotlin.jvm.functions.Function1<? super Resource<List<Newspaper>>, zn.m_2> callback) {
        Resource<List<Newspaper>> state = this.sectionIssues.get(key);
        if (state instanceof Resource.Loading) {
            this.sectionRequested.put(key, Boolean.TRUE);
        } else if (mo.h_2.p1(state)) {
            Resource<List<Newspaper>> current = this.sectionIssues.get(key);
            // A section with no entry starts from Resource.Empty.
            Resource previous = current == null ? new Resource.Empty<>() : current;
            Service service = key.a;
            // The key is set to Loading before the request, so a second call in the meantime goes
            // into sectionRequested instead of starting another load.
            this.sectionIssues.put(key, Resource.loading(previous, null, false, 3, null));
            // CidFilter.All leaves filterCids false, and any other CidFilter turns it on. The sort
            // comes from the section's own sort setting.
            boolean filterByCid = !(key.b.getCidFilter() instanceof CidFilter.All);
            NewspaperFilter.Mode mode = NewspaperFilter.Mode.All;
            NewspaperFilter.Sort sort = PubHubConfigurationKt.toNewspaperFilterSortType(key.b.getSort());
            List services = Collections.singletonList(key.a);
            mo.i_2.e(services, "singletonList(key.first)");
            NewspaperFilter filter = new NewspaperFilter(mode, "", sort);
            filter.filterCids = filterByCid;
            filter.services = services;
            ArrayList emptyResponse = new ArrayList<>();
            bn.a_2 compositeDisposable = this.compositeDisposable;
            // This follows the same shape as loadIssues, but with IssueFetcher(service, 4) and
            // IssuesFetchMapper(..., 1), and the results are written to sectionIssues instead of a
            // subject.
            IssueFetcher serviceCheck = new IssueFetcher(service, 4);
            mn.n_2 source = new mn.n_2<>(serviceCheck);
            IssuesFetchMapper fetchMapper = new IssuesFetchMapper(emptyResponse, this, filter, 1);
            zm.u_2 single = new mn.l_2<>(source, fetchMapper).F(vn.a_2.b).u(an.a_2.a());
            SectionIssuesResultConsumer onSuccess = new SectionIssuesResultConsumer(this, key, emptyResponse, previous, callback);
            wc.c_2 onError = new wc.c_2(previous, this, key, callback, 3);
            gn.g_2 observer = new gn.g_2<>(onSuccess, onError);
            single.c(observer);
            compositeDisposable.b(observer);
            // The map is read again after subscribing, so the caller gets Loading or whatever the
            // consumers have written by then.
            state = this.sectionIssues.get(key);
        }
        return state;
    }

    /**
     * Creates the subject lazily, seeded with Resource.Empty. The same subject is returned until
     * clearCache or pruneRemovedServices removes it.
     */
    /** Whether issues of the title on that service are loaded (the reader's calendar offers them). */
    public final boolean hasLatestIssues(zn.h_2<Service, String> key) {
        // Unlike getIssuesSubject, this never creates a subject. An unknown key, a null value,
        // null data or an empty list all give false.
        wn.a_2<Resource<List<Newspaper>>> subject = issuesSubjects.get(key);
        Resource<List<Newspaper>> value = subject != null ? subject.value() : null;
        return value != null && value.data != null && !value.data.isEmpty();
    }

    public final wn.a_2<Resource<List<Newspaper>>> getIssuesSubject(zn.h_2<Service, String> key) {
        mo.i_2.f(key, "key");
        wn.a_2 subject = this.issuesSubjects.get(key);
        if (subject == null) {
            subject = wn.a_2.r(new Resource.Empty<>());
            this.issuesSubjects.put(key, subject);
        }
        return subject;
    }

    /**
     * Callback for the full load started by loadAllIssuesIfNeeded. It accepts the result and
     * returns zn.m_2.a without acting on it.
     */
    public static final class IgnoreAllIssuesResult extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public static final IgnoreAllIssuesResult INSTANCE = new IgnoreAllIssuesResult();

        public IgnoreAllIssuesResult() {
            super(1);
        }

        @Override
        public final Object invoke(Object result) {
            mo.i_2.f((Resource) result, "it");
            return zn.m_2.a;
        }
    }

    /**
     * Callback for the first-page load started by observeIssues. It accepts the result and drops
     * it, returning zn.m_2.a.
     */
    public static final class IgnoreFirstPageResult extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public static final IgnoreFirstPageResult INSTANCE = new IgnoreFirstPageResult();

        public IgnoreFirstPageResult() {
            super(1);
        }

        @Override
        public final Object invoke(Object result) {
            mo.i_2.f((Resource) result, "it");
            return zn.m_2.a;
        }
    }

    /**
     * Supplier for servicesLazy; kotlin.Lazy calls it once, on the first getValue.
     */
    public static final class IssuesServicesLookup extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public static final IssuesServicesLookup INSTANCE = new IssuesServicesLookup();

        public IssuesServicesLookup() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return ve.z_2.g().j();
        }
    }

    /** observeIssues for Kotlin callers: the key's state now; later states go to the listener. */
    public final Resource<List<Newspaper>> observeIssues(kotlin.Pair<Service, String> key, kotlin.jvm.functions.Function1<? super Resource<List<Newspaper>>, kotlin.Unit> listener) {
        // Converting to zn.h_2 makes this overload use the same issuesSubjects entry as the zn.h_2
        // overload. The listener is adapted so that it returns zn.m_2.a.
        zn.h_2<Service, String> k = new zn.h_2<>(key.getFirst(), key.getSecond());
        observeIssues(k, (kotlin.jvm.functions.Function1<Resource<List<Newspaper>>, zn.m_2>) state -> {
            listener.invoke(state);
            return zn.m_2.a;
        });
        // Read after observeIssues, so it reflects any load that call just started.
        return getIssuesSubject(k).s();
    }

    public final HashMap<zn.h_2<Service, String>, wn.a_2<Resource<List<Newspaper>>>> getSubjects() {
        // Returns the live map, not a copy, so changes made through it change this repository's
        // state.
        return issuesSubjects;
    }

    public final HashMap<zn.h_2<Service, String>, Boolean> getRequests() {
        return firstPageRequested;
    }

    /** The catalog repository that NewspaperFilterSwitch queries for the CID-limited filters. */
    public final kotlin.Lazy catalogLazy = kotlin.LazyKt.lazy(NewspaperCatalogLazyInit.INSTANCE);

    /** Pair-keyed loads (load below): state per key, a load asked for while one ran, the date of the last issue loaded. */
    public final HashMap<androidx.core.util.Pair<Service, String>, Resource<List<Newspaper>>> resources = new HashMap<>();
    public final HashMap<androidx.core.util.Pair<Service, String>, Boolean> reloadRequests = new HashMap<>();
    public final HashMap<androidx.core.util.Pair<Service, String>, Date> lastUpdateDates = new HashMap<>();

    public final List<String> getServiceIds(androidx.core.util.Pair<Service, String> key) {
        // Applies the same splitting as splitCids to the Pair's second value.
        return splitCids(new zn.h_2<>(key.first, key.second));
    }

    /** Key's issues to callback: the first page, in place of those loaded (as after clearCache); asked for while loading, it runs again after. */
    public final Resource<List<Newspaper>> load(androidx.core.util.Pair<Service, String> key, kotlin.jvm.functions.Function1 callback) {
        Resource<List<Newspaper>> state = resources.get(key);
        // During Loading nothing starts: the request is noted in reloadRequests and the Loading
        // state is returned.
        if (state instanceof Resource.Loading) {
            reloadRequests.put(key, Boolean.TRUE);
            return state;
        }
        Resource<List<Newspaper>> before = state == null ? new Resource.Empty<>() : state;
        // Setting Loading before the request makes any calls in the meantime take the branch
        // above.
        resources.put(key, Resource.loading(before, null, false, 3, null));
        NewspaperFilter filter = new NewspaperFilter(NewspaperFilter.Mode.All, "", NewspaperFilter.Sort.Date);
        filter.limitToCids = true;
        // Unlike loadIssues, cid stays unset and cids is always the split list, even for a single
        // CID.
        filter.cids = getServiceIds(key);
        filter.services = Collections.singletonList(key.first);
        ArrayList empty = new ArrayList<>();
        zm.u_2 titles = new mn.l_2<>(new mn.n_2<>(new IssueFetcher(key.first, 1)), new EmptyOrFetchMapper(empty, this, filter));
        zm.u_2<Object> issues = new mn.l_2<>(titles, new KeyedCatalogMapper(empty, new Resource.Empty<>(), this, key, true)).t(result -> {
            androidx.core.util.Pair<List<?>, List<Newspaper>> pair = (androidx.core.util.Pair) result;
            // The reference test recognises the empty list created above and hands it on
            // unchanged, skipping issuesOf and lastUpdateDates.
            if (pair.second == empty) return empty;
            List<Newspaper> list = IssuesResultConsumer.issuesOf(pair.first == null ? Collections.emptyList() : pair.first, pair.second, null);
            if (!list.isEmpty()) {
                // The issueDate of the last element of the list from issuesOf is stored while
                // holding the map's own lock. For a list of three issues, that is the third one's
                // date.
                synchronized (lastUpdateDates) {
                    lastUpdateDates.put(key, list.get(list.size() - 1).issueDate);
                }
            }
            return list;
        });
        gn.g_2 observer = new gn.g_2<>(new KeyedLoadConsumer(this, key, empty, before, callback), error -> {
            // String.valueOf turns a null message into the text "null". The failure state replaces
            // the Loading entry before the callback runs.
            Resource failed = Resource.failure(before, String.valueOf(error.getMessage()), true, null, false, 12, null);
            resources.put(key, failed);
            callback.invoke(failed);
        });
        issues.F(vn.a_2.b).u(an.a_2.a()).c(observer);
        compositeDisposable.b(observer);
        // Returns the entry as it stands after subscribing: the Loading state set above, unless
        // the consumers have already replaced it.
        return resources.get(key);
    }
}
