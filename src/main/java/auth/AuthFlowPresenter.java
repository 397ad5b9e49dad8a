package auth;

import app.di4.AppContainer;

import com.evsanor.pressreader.android.core.RouterFragment;

/** Moves the sign-in flow to its steps on the dialog router. */
public class AuthFlowPresenter {
    private final RouterFragment dialogRouter;

    public AuthFlowPresenter(RouterFragment dialogRouter) {
        this.dialogRouter = dialogRouter;
    }

    public void navigate(AuthFlow.Event event) {
        if (event.step == AuthFlow.Step.AuthorizeAccount) {
            AppContainer.getInstance().getNavigator().openSignIn(dialogRouter, event.args, event.requestCode);
        }
    }
}
