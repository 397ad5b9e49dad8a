package handlers;

import app.events.AppReadyEvent;
import io.reactivex.rxjava3.functions.Consumer;
import onboarding.OnboardingStatusController;
import onboarding.StatusObserver;

/**
 * When the app is ready on a service, the controller fetches that service's onboarding status and
 * applies it.
 */
public final class AppReadyConsumer implements Consumer<AppReadyEvent> {
    public final OnboardingStatusController controller;

    /** kind: the creator's number for this subscriber. */
    public AppReadyConsumer(OnboardingStatusController controller, int kind) {
        this.controller = controller;
    }

    @Override
    public void accept(AppReadyEvent event) {
        controller.fetchStatus(event.service, controller.disposables, StatusObserver.INSTANCE);
    }
}
