package app.launch;

/**
 * Fetches the user's onboarding (consent) status and lets the splash pick its next step from it.
 */
public final class ConsentStatusRequest implements Runnable {
    public final SplashViewModel viewModel;

    public ConsentStatusRequest(SplashViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        viewModel.requestConsentStatus(new ConsentResultHandler(viewModel));
    }
}
