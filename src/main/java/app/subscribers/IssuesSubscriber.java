/*
 * Takes each latest-issues resource for a publication view model, records the issue date of the
 * entry that DateComparator ranks least, then forwards the resource to latestIssuesLiveData.
 */
package app.subscribers;

import app.account.Resource;
import app.search.DateComparator;
import app.search.PublicationViewModel;
import com.evsanor.pressreader.android.core.catalog.Newspaper;

import java.util.Collections;
import java.util.List;

/** Kind 28: the publication's latest issues reach the screen; a loaded list also sets the last issue date. */
public final class IssuesSubscriber implements cn.e_2<Resource<List<Newspaper>>> {
    public final PublicationViewModel viewModel;

    public IssuesSubscriber(PublicationViewModel viewModel, int kind) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Resource<List<Newspaper>> issues) {
        List<Newspaper> list = issues.getData();
        // Only a successful, non-empty list updates lastIssueDate, so loading states, errors and
        // empty lists keep the previous date.
        if (issues instanceof Resource.Success && list != null && !list.isEmpty()) {
            viewModel.lastIssueDate = ((Newspaper) Collections.min(list, new DateComparator<>())).issueDate;
        }
        // Every resource is forwarded, whatever its kind.
        viewModel.latestIssuesLiveData.m(issues);
    }
}
