package androidx.fragment.app;

import io.reactivex.rxjava3.functions.BiFunction;
import onboarding.DelegatingIssueLoader;
import onboarding.OnboardingStatus;

/** The app's shrunk lambda under this name (kind 12): the loader's strategy settles the two onboarding statuses it fetched. */
public final class LoaderResultsCombiner implements BiFunction<OnboardingStatus, OnboardingStatus, OnboardingStatus> {
    public final DelegatingIssueLoader loader;

    public LoaderResultsCombiner(DelegatingIssueLoader loader, int kind) {
        this.loader = loader;
    }

    @Override
    public OnboardingStatus apply(OnboardingStatus editionStatus, OnboardingStatus serviceStatus) {
        return loader.strategy.resolve(editionStatus, serviceStatus);
    }
}
