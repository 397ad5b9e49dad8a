package handlers;

import app.events.AppReadyEvent;
import app.launch.LaunchRequest;
import app.launch.SplashViewModel;
import io.reactivex.rxjava3.functions.Consumer;

/** Once the app is ready on a service, the splash runs its launch again for that service. */
public final class EventConsumer implements Consumer<AppReadyEvent> {
    public final SplashViewModel viewModel;

    /** kind: the creator's number for this subscriber. */
    public EventConsumer(SplashViewModel viewModel, int kind) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(AppReadyEvent event) {
        viewModel.execute(new LaunchRequest(viewModel));
    }
}
