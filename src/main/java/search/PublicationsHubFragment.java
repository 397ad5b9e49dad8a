package search;

import app.base.ReaderFragment;
import app.search.PublicationsHubViewModel;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilters;

/** The publications hub screen over its view model; a cleared choice goes back to the default filter. */
public final class PublicationsHubFragment extends ReaderFragment {
    public static final Companion Companion = new Companion();
    public PublicationsHubViewModel viewModel;

    public static final class Companion {
    }

    public NewspaperFilter buildFilter() {
        return NewspaperFilters.create();
    }
}
