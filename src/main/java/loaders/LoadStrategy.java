package loaders;

import onboarding.OnboardingStatus;

/** How DelegatingIssueLoader settles an edition's onboarding status (on the current service) with that of the edition's service. */
public interface LoadStrategy {
    OnboardingStatus resolve(OnboardingStatus editionStatus, OnboardingStatus serviceStatus);
}
