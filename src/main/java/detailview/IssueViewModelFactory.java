/*
 * A Provider that builds a new IssueViewModel on each get call; Holder keeps one shared factory.
 */
package detailview;

import javax.inject.Provider;

public final class IssueViewModelFactory implements Provider<Object> {
    public static final class Holder {
        public static final IssueViewModelFactory INSTANCE = new IssueViewModelFactory();
    }

    @Override
    public final Object get() {
        return new IssueViewModel();
    }
}
