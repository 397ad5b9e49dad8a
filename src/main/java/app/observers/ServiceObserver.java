package app.observers;

import app.search.PublicationViewModel;
import com.evsanor.pressreader.android.core.Service;
import kotlin.jvm.internal.Ref;

/** Kind 1: when the publication screen's service changes, the title cid's request, bundle status and favourite flag are read again. */
public final class ServiceObserver implements androidx.lifecycle.i0_2<Service> {
    public final Ref.ObjectRef<Service> current;
    public final String cid;
    public final PublicationViewModel viewModel;

    public ServiceObserver(Ref.ObjectRef<Service> current, String cid, PublicationViewModel viewModel, int kind) {
        this.current = current;
        this.cid = cid;
        this.viewModel = viewModel;
    }

    @Override
    public void a(Service service) {
        if (service == null || service == current.element) return;
        current.element = service;
        viewModel.prepareRequest(cid);
        viewModel.loadServiceBundle();
        viewModel.updateFavoriteStatus();
    }
}
