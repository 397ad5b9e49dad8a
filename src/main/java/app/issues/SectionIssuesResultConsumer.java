/*
 * Finishes a section's titles load. The new titles become a Success state, or the previous state
 * is reused when the titles are the emptyResponse object itself. That state is stored in the
 * repository's sectionIssues under the key and passed to the callback, and a section request
 * flagged for the key in the meantime is then started.
 */
package app.issues;

import app.account.Resource;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.Newspaper;
import com.evsanor.pressreader.android.publications.model.Section;
import java.util.List;

/** A section's titles arrived: kept as its state (the previous one when offline); a request made meanwhile starts now. */
public final class SectionIssuesResultConsumer implements cn.e_2<List<Newspaper>> {
    public final LatestIssuesRepository repository;
    public final zn.h_2<Service, Section> key;
    public final List<Newspaper> emptyResponse;
    public final Resource<List<Newspaper>> previous;
    public final kotlin.jvm.functions.Function1 callback;

    public SectionIssuesResultConsumer(LatestIssuesRepository repository, zn.h_2<Service, Section> key, List<Newspaper> emptyResponse,
                                       Resource<List<Newspaper>> previous, kotlin.jvm.functions.Function1 callback) {
        this.repository = repository;
        this.key = key;
        this.emptyResponse = emptyResponse;
        this.previous = previous;
        this.callback = callback;
    }

    @Override
    public void accept(List<Newspaper> titles) {
        // previous is used as given, so a null previous is stored and passed on as null.
        Resource<List<Newspaper>> state = titles == emptyResponse ? previous : new Resource.Success<>(titles, false);
        repository.sectionIssues.put(key, state);
        callback.invoke(state);
        // Removing the flag first makes each flagged request run once, with the same callback.
        if (Boolean.TRUE.equals(repository.sectionRequested.remove(key))) repository.requestSectionIssues(key, callback);
    }
}
