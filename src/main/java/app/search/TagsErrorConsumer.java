package app.search;

import app.account.Resource;
import java.util.List;

/** A tags search failed: kind 0 for the first page (nothing shown), else a further page (the shown tags stay). */
public final class TagsErrorConsumer implements cn.e_2<Throwable> {
    public final SearchViewModel2 viewModel;
    public final int kind;

    public TagsErrorConsumer(SearchViewModel2 viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        Resource current = viewModel.tags.getValue();
        List shown = kind == 0 || current == null ? null : (List) current.getData();
        viewModel.tags.setValue(new Resource.Error<>(String.valueOf(error.getMessage()), true, shown, false));
    }
}
