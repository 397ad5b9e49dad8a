package sources;

import app.base.ReaderFragment;
import app.sources.SourcesViewModel;

/** The list of sources; its retry button resets failed loads and loads the sources again. */
public abstract class SourcesFragment extends ReaderFragment {
    public abstract SourcesViewModel getViewModel();
}
