package ui.handlers;

import app.catalog.CatalogCache;
import app.search.PublicationViewModel;
import com.evsanor.pressreader.android.core.Service;

/** Kind 3, run off the main thread: the publication screen's service catalog is loaded, so its status lookups find the title. */
public final class ViewModelAction implements cn.a_2 {
    public final PublicationViewModel viewModel;

    public ViewModelAction(PublicationViewModel viewModel, int kind) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        Service service = viewModel.getServiceOrDefault();
        if (service != null) CatalogCache.of(service, false).load();
    }
}
