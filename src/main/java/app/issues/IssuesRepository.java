/*
 * Holds the state of a latest-issue-dates load for the current service. refresh cancels any
 * request still running, sets a Loading state that keeps the old data, and starts a new request;
 * its success goes to a CaseDispatcher built with this repository and onLoaded. With no current
 * service, refresh does nothing.
 */
package app.issues;

import app.account.Resource;
import app.callbacks.CaseDispatcher;
import app.di4.AppContainer;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.Newspaper;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import io.reactivex.rxjava3.disposables.Disposable;
import java.util.List;

/** Latest issue dates of the current service's titles (the hub's updates). */
public final class IssuesRepository {
    public Resource<List<Newspaper>> issuesState = new Resource.Empty<>();
    public kotlin.jvm.functions.Function1<Resource<List<Newspaper>>, ?> onLoaded = state -> null;
    private Disposable request;

    public void refresh() {
        Service service = AppContainer.getInstance().getServiceHolder().getCurrentService();
        if (service == null) return;
        NewspaperFilter filter = new NewspaperFilter(NewspaperFilter.Mode.LatestIssueDates);
        filter.setService(service);
        filter.latestOnly = true;
        // Disposing the earlier request first stops it from reporting after this one has started.
        if (request != null) request.dispose();
        issuesState = new Resource.Loading<>(issuesState.getData());
        request = AppContainer.getInstance().getEditionCache().getNewspapers(filter).F(vn.a_2.c).u(an.a_2.a())
                .D(new CaseDispatcher(this, onLoaded, 10), e -> {
                    // onLoaded and issuesState are read when the error arrives, not when refresh
                    // ran, and a null message becomes the text "null".
                    issuesState = new Resource.Error<>(String.valueOf(e.getMessage()), true, issuesState.getData(), false);
                    onLoaded.invoke(issuesState);
                });
    }
}
