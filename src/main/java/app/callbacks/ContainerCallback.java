package app.callbacks;

import app.auth.AuthEvent;
import app.bus.EventBus;
import app.di4.AppContainer;
import app.events.UserChangedEvent;
import app.storage.ServiceStore;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * When a service's sign-in changed, it is kept for the next start, the container's user session reloads that service's
 * profile, and the user's products load again (UserChangedEvent).
 */
public final class ContainerCallback implements Consumer<AuthEvent> {
    public final AppContainer container;

    /** kind: the creator's number for this subscriber. */
    public ContainerCallback(AppContainer container, int kind) {
        this.container = container;
    }

    @Override
    public void accept(AuthEvent event) {
        ServiceStore.save(event.service);
        container.userSessionRepository.refreshProfile(event.service);
        EventBus.INSTANCE.post(new UserChangedEvent());
    }
}
