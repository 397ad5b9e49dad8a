/*
 * Finishes one page of an issues load by turning the fetched issue dates and titles into dated
 * copies of the titles. It records the last loaded date for the key in the repository and hands
 * the new state to the subject, then to the callback. A page after the first is appended to the
 * previous state's data. If firstPageRequested holds a true flag for the key, the flag is cleared
 * and loadIssues runs again for that key.
 */
package app.issues;

import app.account.Resource;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.IssueDateInfo;
import com.evsanor.pressreader.android.core.catalog.Newspaper;
import java.util.ArrayList;
import java.util.List;

/**
 * Last step of an issues load: one copy of its title per issue date, after the issues loaded
 * before unless this was the first page; published on the key's subject and to the callback.
 */
public final class IssuesResultConsumer implements cn.e_2<zn.h_2<List<?>, List<Newspaper>>> {
    public final LatestIssuesRepository repository;
    public final zn.h_2<Service, String> key;
    /**
     * Matched by identity, not by contents: only this exact list object selects the branch that
     * keeps the previous state.
     */
    public final List<Newspaper> emptyResponse;
    public final boolean firstPage;
    public final kotlin.jvm.functions.Function1 callback;
    public final Resource<List<Newspaper>> previous;
    public final wn.a_2<Resource<List<Newspaper>>> subject;

    public IssuesResultConsumer(LatestIssuesRepository repository, zn.h_2<Service, String> key, List<Newspaper> emptyResponse, boolean firstPage,
                                kotlin.jvm.functions.Function1 callback, Resource<List<Newspaper>> previous, wn.a_2<Resource<List<Newspaper>>> subject) {
        this.repository = repository;
        this.key = key;
        this.emptyResponse = emptyResponse;
        this.firstPage = firstPage;
        this.callback = callback;
        this.previous = previous;
        this.subject = subject;
    }

    @Override
    public void accept(zn.h_2<List<?>, List<Newspaper>> result) {
        Resource<List<Newspaper>> state;
        if (result.b == emptyResponse) {
            state = previous == null ? new Resource.Empty<>() : previous;
        } else {
            List<?> dates = result.a == null ? new ArrayList<>() : result.a;
            // Earlier issues are kept only for a later page that has a previous state; a first
            // page starts from nothing.
            List<Newspaper> issues = issuesOf(dates, result.b, firstPage || previous == null ? null : previous.getData());
            // An empty result leaves the date recorded for the key unchanged.
            if (!issues.isEmpty()) repository.lastLoadedDates.put(key, issues.get(issues.size() - 1).issueDate);
            // The flag is true only for a full first page. With pageSize 20, 20 dates give true
            // and 12 give false; any later page gives false.
            state = new Resource.Success<>(issues, firstPage && dates.size() >= repository.pageSize);
        }
        subject.c(state);
        callback.invoke(state);
        // remove clears the flag before loading, so each flagged request runs once; an absent or
        // false flag does nothing.
        if (Boolean.TRUE.equals(repository.firstPageRequested.remove(key))) repository.loadIssues(key, callback, true);
    }

    /** loaded (may be null), then one copy of its title per issue date. */
    static List<Newspaper> issuesOf(List<?> dates, List<Newspaper> titles, List<Newspaper> loaded) {
        List<Newspaper> issues = new ArrayList<>();
        if (loaded != null) issues.addAll(loaded);
        // A date whose cid matches no title is dropped, and among several titles with one cid only
        // the first is copied. Example: loaded [A], dates (c1,d2),(c9,d3) and titles [c1] give [A,
        // c1 dated d2].
        for (Object date : dates) {
            // Every element must be an IssueDateInfo, or the cast throws.
            IssueDateInfo info = (IssueDateInfo) date;
            for (Newspaper title : titles) {
                if (title.cid.equals(info.cid)) {
                    Newspaper issue = (Newspaper) title.clone();
                    issue.issueDate = info.date;
                    issue.issueVersion = info.issueVersion;
                    issue.expungeVersion = info.expungeId;
                    issues.add(issue);
                    break;
                }
            }
        }
        return issues;
    }
}
