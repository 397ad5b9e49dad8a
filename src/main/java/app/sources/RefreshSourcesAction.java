/*
 * Callback that receives a Resource, checks only that it is non-null, and rebuilds the
 * SourcesViewModel's published source list from that model's current state.
 */
package app.sources;

import app.account.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RefreshSourcesAction extends Lambda implements Function1 {
    public final SourcesViewModel viewModel;

    @Override
    public Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((Resource) it, "it");
        // The received Resource is not stored here; the rebuild reads state already held by the
        // view model and its repository.
        SourcesViewModel.rebuildSourceList(this.viewModel);
        return Unit.INSTANCE;
    }

    public RefreshSourcesAction(SourcesViewModel sourcesViewModel) {
        super(1);
        this.viewModel = sourcesViewModel;
    }
}
