/*
 * One-argument callback bound to a SplashViewModel: it stores the received onboarding status in
 * the shared OnboardingStatusController, then either closes the splash or asks for the onboarding
 * intro.
 */
package app.launch;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import onboarding.OnboardingStatus;
import onboarding.OnboardingStatusController;

import zn.m_2;

public final class ConsentCompletionHandler extends Lambda<m_2> implements Function1<OnboardingStatus, m_2> {

    public final SplashViewModel viewModel;

    public ConsentCompletionHandler(SplashViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final m_2 invoke(OnboardingStatus status) {
        OnboardingStatusController.Companion.getInstance().setStatus(status);
        // Both COMPLETED and CANCELLED_OR_ABORTED finish the splash; any other status, UNKNOWN
        // included, posts ShowOnboardingIntro instead.
        if (status == OnboardingStatus.COMPLETED || status == OnboardingStatus.CANCELLED_OR_ABORTED) {
            this.viewModel.finishSplash();
        } else {
            this.viewModel.events.l(new SplashEvent.ShowOnboardingIntro());
        }
        return m_2.a;
    }
}
