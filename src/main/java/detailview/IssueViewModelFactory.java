package detailview;

import inject.InstanceProvider;

public final class IssueViewModelFactory implements InstanceProvider {
    /**
     * Holds the one shared factory instance.
     */
    public static final class Holder {
        public static final IssueViewModelFactory INSTANCE = new IssueViewModelFactory();
    }

    @Override
    public final Object get() {
        return new IssueViewModel();
    }
}
