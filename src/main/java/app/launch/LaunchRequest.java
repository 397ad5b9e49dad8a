package app.launch;

/**
 * Runs the launch again: reloads the cached home feed, then the consent status decides the step.
 */
public final class LaunchRequest implements Runnable {
    public final SplashViewModel viewModel;

    public LaunchRequest(SplashViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        viewModel.loadHomefeedCache();
        viewModel.requestConsentStatus(new ConsentResultHandler(viewModel));
    }
}
