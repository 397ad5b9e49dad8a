package subscribers;

import app.events.LoginEvent;
import app.launch.ConsentStatusRequest;
import app.launch.SplashViewModel;
import io.reactivex.rxjava3.functions.Consumer;

/** After a sign-in change the splash asks for the consent status again and picks its step. */
public final class LoginSubscriber implements Consumer<LoginEvent> {
    public final SplashViewModel viewModel;

    /** kind: the creator's number for this subscriber. */
    public LoginSubscriber(SplashViewModel viewModel, int kind) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(LoginEvent event) {
        viewModel.execute(new ConsentStatusRequest(viewModel));
    }
}
