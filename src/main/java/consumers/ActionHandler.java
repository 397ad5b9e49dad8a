package consumers;

import app.account.Resource;
import collections.CollectionsViewModel;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.Newspaper;

import io.reactivex.rxjava3.functions.Consumer;
import onboarding.OnboardingStatus;
import onboarding.OnboardingStatusController;

/**
 * Publishes the collection's newspaper as the view model's collectionsState; with a service (kind 5,
 * DelegatingIssueLoader) applies the onboarding status settled for it when it is the current service.
 */
public final class ActionHandler implements Consumer<Object> {
    public final CollectionsViewModel viewModel;
    public final Service service;
    public final int kind;

    public ActionHandler(CollectionsViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.service = null;
        this.kind = kind;
    }

    public ActionHandler(Service service, int kind) {
        this.viewModel = null;
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (viewModel != null) {
            viewModel.collectionsState.setValue(new Resource.Success<>((Newspaper) value, false));
        } else if (service.equals(android.support.v4.media.b_2.e())) {
            OnboardingStatusController.getInstance().setStatus((OnboardingStatus) value);
        }
    }
}
