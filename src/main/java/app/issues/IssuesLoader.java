/*
 * Maps the titles from the previous step to a result that pairs fetched issue dates with those
 * titles. Empty input or the sentinel skips the fetch and pairs no dates. Otherwise the key's cids
 * are split: several cids use MultipleIssueDatesFetcher, told how many loaded issues share the
 * last date, and a single cid uses IssueDatesFetcher.
 */
package app.issues;

import app.account.Resource;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.Newspaper;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Second step of an issues load: for the titles found, fetches their issue dates (the first page
 * up to pageSize, else all older than the last date loaded) and pairs them with the titles.
 */
public final class IssuesLoader implements cn.h_2<List<Newspaper>, zm.u_2<zn.h_2<List<?>, List<Newspaper>>>> {
    public final List<Newspaper> emptyResponse;
    public final Resource<List<Newspaper>> previous;
    public final LatestIssuesRepository repository;
    public final zn.h_2<Service, String> key;
    public final boolean firstPage;

    public IssuesLoader(List<Newspaper> emptyResponse, Resource<List<Newspaper>> previous, LatestIssuesRepository repository,
                        zn.h_2<Service, String> key, boolean firstPage) {
        this.emptyResponse = emptyResponse;
        this.previous = previous;
        this.repository = repository;
        this.key = key;
        this.firstPage = firstPage;
    }

    @Override
    public zm.u_2<zn.h_2<List<?>, List<Newspaper>>> apply(List<Newspaper> titles) {
        // This is an identity comparison: only the very emptyResponse instance counts as the
        // sentinel, and any other empty list yields a fresh empty list.
        if (titles == emptyResponse || titles.isEmpty()) {
            return zm.u_2.s(new zn.h_2<>(null, titles == emptyResponse ? emptyResponse : Collections.emptyList()));
        }
        mo.z_2<Date> endDate = new mo.z_2<>();
        // Later pages continue from the last date stored for this key; on the first page the end
        // date is left unset.
        if (!firstPage) endDate.a = repository.lastLoadedDates.get(key);
        List<String> cids = repository.splitCids(key);
        java.util.concurrent.Callable<?> dates;
        if (cids.size() > 1) {
            // Example: loaded issues dated D1, D2, D2 give a last date of D2 and sameDate 2. Every
            // issue equal to the last date is counted, wherever it sits, and with no previous data
            // or on the first page the count stays 0.
            int sameDate = 0;
            List<Newspaper> loaded = previous == null || firstPage ? null : previous.getData();
            if (loaded != null && !loaded.isEmpty()) {
                Date last = loaded.get(loaded.size() - 1).issueDate;
                for (Newspaper issue : loaded) if (java.util.Objects.equals(issue.issueDate, last)) sameDate++;
            }
            dates = new MultipleIssueDatesFetcher(cids, endDate, firstPage, repository, sameDate, key);
        } else {
            dates = new IssueDatesFetcher(cids, key, firstPage, repository, endDate);
        }
        return new mn.n_2<>(dates).F(vn.a_2.c).t(list -> new zn.h_2<List<?>, List<Newspaper>>((List<?>) list, titles));
    }
}
