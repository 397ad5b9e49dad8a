/*
 * Runs one of three deferred actions chosen by kind, on a target and two arguments fixed at
 * construction. Kind 0 saves an account using the presenter's service URL and client id plus the
 * captured user name and password. Kind 1 refreshes an issue's selection view or, with no issue,
 * replaces the selection state's items. Any other kind posts selection events on the shared
 * EventBus and then always posts a RefreshEvent.
 */
package app.auth;

import app.bus.EventBus;
import app.events.DeselectEvent;
import app.events.RefreshEvent;
import app.events.ResetEvent;
import app.events.SelectEvent;
import app.library.Issue;
import app.picker.SelectionController;
import app.selection.SelectionState;
import java.util.Set;

public final class ActionRunnable
implements cn.a_2 {
    /**
     * Picks the branch in run. Every value other than 0 and 1 takes the default branch, so the
     * target and argument types must match the kind given.
     */
    public final int kind;
    public final Object target;
    public final Object firstArg;
    public final Object secondArg;

    @Override
    public final void run() throws Exception {
        switch (this.kind) {
            case 0: {
                AuthorizationPresenter presenter = (AuthorizationPresenter) this.target;
                String userName = (String) this.firstArg;
                String password = (String) this.secondArg;
                presenter.feedProvider.saveAccount(presenter.serviceUrl, presenter.authRepository.clientId, userName, password);
                return;
            }
            case 1: {
                Issue issue = (Issue) this.target;
                SelectionState state = (SelectionState) this.firstArg;
                Set items = (Set) this.secondArg;
                if (issue != null) {
                    issue.selectionView.refresh();
                } else {
                    // Clearing and refilling keeps the same set instance, so other holders of
                    // selectedItems see the new contents; an empty items set leaves the selection
                    // empty.
                    state.selectedItems.clear();
                    state.selectedItems.addAll(items);
                }
                return;
            }
            default: {
                SelectionController controller = (SelectionController) this.target;
                Set selected = (Set) this.firstArg;
                Set items = (Set) this.secondArg;
                // A null or empty selection posts a ResetEvent. Otherwise the state decides: a
                // DeselectEvent when it lacks the current item, a SelectEvent with items when it
                // has it, and no event when it is null.
                if (selected != null && !selected.isEmpty()) {
                    SelectionState state = controller.selectionState;
                    if (state != null && !state.contains(controller.currentItem)) {
                        EventBus.instance.post(new DeselectEvent(controller.selectionState));
                    } else {
                        SelectionState current = controller.selectionState;
                        if (current != null) {
                            EventBus.instance.post(new SelectEvent(current, items));
                        }
                    }
                } else {
                    EventBus.instance.post(new ResetEvent(controller.selectionState));
                }
                EventBus.instance.post(new RefreshEvent());
                return;
            }
        }
    }

    /**
     * Kind is the last parameter but the first field set; the other three keep their order as
     * target, firstArg, secondArg.
     */
    public ActionRunnable(Object object, Object object2, Object object3, int n) {
        this.kind = n;
        this.target = object;
        this.firstArg = object2;
        this.secondArg = object3;
    }
}
