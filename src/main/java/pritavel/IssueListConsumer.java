/*
 * Consumes two streams for an OrderViewModel, chosen by type at construction. With type 0 it
 * reacts to selection update events for the current selection id. With any other type it handles a
 * Resource holding a newspaper list: it turns the list into issue dates, picks a default date,
 * publishes state and finishes loading, or reports a failed load.
 */
package pritavel;

import androidx.appcompat.widget.v0_2;

import app.account.NewspaperSelection;
import app.account.Resource;

import com.evsanor.pressreader.android.core.catalog.IssueDateInfo;

import java.util.ArrayList;
import java.util.List;

import com.evsanor.pressreader.android.core.catalog.Newspaper;

public final class IssueListConsumer implements cn.e_2 {
    /**
     * 0 selects the update-event branch; every other value selects the resource branch.
     */
    public final int type;
    public final OrderViewModel viewModel;

    @Override
    public final void accept(Object o) {
        switch (type) {
            case 0:
                {
                    OrderViewModel model = viewModel;
                    NewspaperSelection.UpdatedEvent event = (NewspaperSelection.UpdatedEvent) o;
                    mo.i_2.f(model, "this$0");
                    mo.i_2.f(event, "event");
                    // Events for any other selection id are ignored.
                    if (mo.i_2.a(model.data.selection.id, event.id)) {
                        model.post(new v0_2(model, 13));
                    }
                    return;
                }
            default:
                {
                    OrderViewModel model = viewModel;
                    Resource resource = (Resource) o;
                    mo.i_2.f(model, "this$0");
                    mo.i_2.f(resource, "items");
                    // Loading resources are dropped entirely; every other resource first sends
                    // Completed, errors included.
                    if (!(resource instanceof Resource.Loading)) {
                        model.sendAction(ReaderAction.Completed.INSTANCE);
                        List list = (List) resource.getData();
                        // The data is checked before the resource kind. An Error with a non-empty
                        // list enters this branch and then does nothing, while a Success with a
                        // null or empty list matches neither branch.
                        if (list != null && !list.isEmpty()) {
                            if (resource instanceof Resource.Success) {
                                ArrayList<IssueDateInfo> issueDates = new ArrayList<>();
                                // List order is kept, so issueDates.get(0) comes from the first
                                // newspaper returned.
                                for (Newspaper newspaper : (List<Newspaper>) list) {
                                    issueDates.add(new IssueDateInfo(newspaper));
                                }
                                // Select the first issue date when none is selected yet.
                                if (model.data.selection.issueDate == null && !issueDates.isEmpty()) {
                                    model.selectIssueDate(issueDates.get(0));
                                }
                                ReaderState current = (ReaderState) model.state.getValue();
                                NewspaperSelection.Selection selection = model.data.selection;
                                boolean enabled;
                                // selection.enabled is passed in twice, alongside
                                // selection.active.
                                ReaderState state = ReaderState.copy(current, null, null, false, false, null, null, null, null, null, null,
                                        false, enabled = selection.enabled, false, selection.active, enabled, null, null, false, false, false, null, null,
                                        null, null, false, false, false, null, false, false, 1073715199);
                                model.mutableState.setValue(state);
                                model.data.issueDates = issueDates;
                                model.refreshIssues(false);
                                model.finishLoading();
                            }
                        } else if (resource instanceof Resource.Error) {
                            model.finishLoading();
                            model.sendAction(ReaderAction.LoadFailed.INSTANCE);
                        }
                    }
                    return;
                }
        }
    }

    public IssueListConsumer(OrderViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }
}
