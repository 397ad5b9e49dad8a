package bb;

import app.issues.LatestIssuesRepository;
import app.issues.PublicationsSearchController;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Bus and query callbacks the shrinker merged into one class; kind picks the target. Kind 28: the
 * services changed, so the issues repository drops entries of removed ones. Kind 29: a debounced
 * query reaches the publications search.
 */
public final class d0 implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public d0(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind == 28) {
            ((LatestIssuesRepository) target).pruneRemovedServices();
        } else {
            ((PublicationsSearchController) target).search((String) value);
        }
    }
}
