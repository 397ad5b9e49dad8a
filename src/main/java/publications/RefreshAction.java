/*
 * A no-argument Kotlin function for a CatalogFragment that forwards to its view model's
 * onBackPressed and returns Unit. It throws UninitializedPropertyAccessException if viewModel is
 * not yet set.
 */
package publications;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import publications.list.PublicationsViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RefreshAction extends Lambda implements Function0 {
    public final CatalogFragment owner;

    public RefreshAction(CatalogFragment catalogFragment) {
        super(0);
        this.owner = catalogFragment;
    }

    @Override
    public final Object invoke() {
        PublicationsViewModel publicationsViewModel = this.owner.viewModel;
        if (publicationsViewModel != null) {
            publicationsViewModel.onBackPressed();
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
