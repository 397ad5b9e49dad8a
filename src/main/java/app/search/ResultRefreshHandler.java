/*
 * A one-argument function object that refreshes the PublicationsHubViewModel passed to its
 * constructor, whatever value it gets, and returns Unit.
 */
package app.search;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResultRefreshHandler extends Lambda implements Function1 {
    public final PublicationsHubViewModel viewModel;

    @Override
    public final Object invoke(Object value) {
        this.viewModel.refresh();
        return Unit.INSTANCE;
    }

    public ResultRefreshHandler(PublicationsHubViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
