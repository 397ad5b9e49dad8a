/*
 * Completion callback for the followed-newspaper load. It stores the delivered Resource on the
 * SourcesViewModel and then rebuilds the published source list.
 */
package app.sources;

import app.account.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StoreAndRefreshAction extends Lambda implements Function1 {
    public final SourcesViewModel viewModel;

    @Override
    public Object invoke(Object it) {
        Resource p1 = (Resource) it;
        Intrinsics.checkNotNullParameter(p1, "it");
        SourcesViewModel sourcesViewModel = this.viewModel;
        // Must be stored before the rebuild, because rebuildSourceList reads newspapers from the
        // view model rather than from this argument.
        sourcesViewModel.newspapers = p1;
        // If the catalog state does not yet pass its check, this rebuild publishes nothing and the
        // catalog callback rebuilds later.
        SourcesViewModel.rebuildSourceList(sourcesViewModel);
        return Unit.INSTANCE;
    }

    public StoreAndRefreshAction(SourcesViewModel sourcesViewModel) {
        super(1);
        this.viewModel = sourcesViewModel;
    }
}
