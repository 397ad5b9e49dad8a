/*
 * A one-argument function object that casts each value it receives to Resource, hands it to the
 * view model's updateSuggestions, and returns Unit.
 */
package app.search;

import app.account.Resource;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CategoriesUpdater extends Lambda implements Function1 {
    public final SearchViewModel2 viewModel;

    @Override
    public final Object invoke(Object value) {
        Resource resource = (Resource) value;
        this.viewModel.updateSuggestions(resource);
        return Unit.INSTANCE;
    }

    public CategoriesUpdater(SearchViewModel2 viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
