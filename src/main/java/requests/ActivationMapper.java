/*
 * Maps a service to a deferred Completable that, once subscribed, authorizes the service, makes it
 * the active one, and then posts an auth event.
 */
package requests;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.AuthService;

import app.auth.AuthEvent;
import app.bus.EventBus;
import app.di4.AppContainer;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;

/** After sign-up: the service signs in with the new account and becomes the one in use. */
public class ActivationMapper implements Function<Service, CompletableSource> {
    public static final ActivationMapper INSTANCE = new ActivationMapper();

    @Override
    public CompletableSource apply(Service service) {
        // fromAction runs the three steps in order on each subscription; if any step throws, the
        // Completable ends with that error and the later steps do not run.
        return Completable.fromAction(() -> {
            AuthService.authorize(service);
            AppContainer.getInstance().getServiceHolder().activate(service, true);
            EventBus.INSTANCE.post(new AuthEvent(service));
        });
    }
}
