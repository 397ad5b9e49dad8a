/*
 * Callback that receives a Resource, checks only that it is non-null, calls refresh() on the hub
 * view model, and returns Unit.
 */
package app.search;

import app.account.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReloadFiltersAction extends Lambda implements Function1 {
    public final PublicationsHubViewModel viewModel;

    @Override
    public Object invoke(Object it) {
        // The value is not inspected further; a null throws before refresh runs.
        Intrinsics.checkNotNullParameter((Resource) it, "it");
        this.viewModel.refresh();
        return Unit.INSTANCE;
    }

    public ReloadFiltersAction(PublicationsHubViewModel publicationsHubViewModel) {
        super(1);
        this.viewModel = publicationsHubViewModel;
    }
}
