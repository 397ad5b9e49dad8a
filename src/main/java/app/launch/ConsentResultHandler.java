/*
 * Receives the fetched onboarding status and works in two phases. Unless the status is UNKNOWN, it
 * first reconciles stored settings with that status: it may clear the session or reset onboarding
 * and login, may prepare an OnboardingFlow status update that is added to the controller's
 * disposables, and calls the controller's completionCallback with a flag. The second phase runs
 * for every status and picks the splash's next move in priority order: the GDPR step, the login
 * step, direct navigation, closing the splash, or the onboarding intro.
 */
package app.launch;

import app.di4.AppContainer;

import onboarding.OnboardingFlow;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import onboarding.OnboardingStatus;
import onboarding.OnboardingStatusController;

import app.config.AppConfiguration;
import app.config.Settings;

import zm.u_2;

import zn.m_2;

public final class ConsentResultHandler extends Lambda<m_2> implements Function1<OnboardingStatus, m_2> {

    public final SplashViewModel viewModel;

    public ConsentResultHandler(SplashViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final m_2 invoke(OnboardingStatus status) {
        boolean notifyCompletion;
        u_2 statusUpdate;
        // UNKNOWN, which requestConsentStatus sends for signed-out users, skips the reconciliation
        // and goes straight to choosing the next step.
        if (status != OnboardingStatus.UNKNOWN) {
            OnboardingStatusController instance = OnboardingStatusController.Companion.getInstance();
            Settings appSettings = AppContainer.getInstance().getAppSettings();
            OnboardingStatus completed = OnboardingStatus.COMPLETED;
            if (status == completed) {
                AppContainer.getInstance().getAppSettings().clearSession();
                statusUpdate = null;
                notifyCompletion = false;
            } else {
                OnboardingStatus cancelled = OnboardingStatus.CANCELLED_OR_ABORTED;
                if (status == cancelled) {
                    Settings currentSettings = AppContainer.getInstance().getAppSettings();
                    currentSettings.resetOnboarding();
                    currentSettings.resetLogin();
                    // If onboarding still counts as completed locally, an update to COMPLETED is
                    // prepared and notifyCompletion stays false; otherwise nothing is prepared and
                    // notifyCompletion is true.
                    if (appSettings.isOnboardingCompleted()) {
                        statusUpdate = OnboardingFlow.updateStatus(new OnboardingFlow(), completed);
                        notifyCompletion = false;
                    } else {
                        notifyCompletion = true;
                        statusUpdate = null;
                    }
                } else if (status == OnboardingStatus.NOT_COMPLETED) {
                    if (appSettings.isOnboardingCompleted()) {
                        statusUpdate = OnboardingFlow.updateStatus(new OnboardingFlow(), completed);
                        notifyCompletion = false;
                    } else if (appSettings.isSignedIn() && !appSettings.preferences.getBoolean("need_show_onboarding", false) && !appSettings.preferences.getBoolean("need_show_onboarding_intro", false)) {
                        statusUpdate = OnboardingFlow.updateStatus(new OnboardingFlow(), cancelled);
                        notifyCompletion = true;
                    } else {
                        notifyCompletion = false;
                        statusUpdate = null;
                    }
                } else {
                    notifyCompletion = false;
                    statusUpdate = null;
                }
            }
            if (statusUpdate != null) {
                // An update is added to instance.disposables only when one of the branches above
                // prepared it.
                instance.disposables.add(statusUpdate.A());
            }
            instance.completionCallback.invoke(Boolean.valueOf(notifyCompletion));
        }
        boolean isServiceLoggedIn = this.viewModel.isServiceLoggedIn();
        SplashViewModel splashViewModel = this.viewModel;
        // Pending means GDPR is enabled in the login settings and the GdprAccepted preference is
        // not set; a missing key counts as false.
        boolean gdprPending = splashViewModel.appConfiguration.loginSettings.gdprEnabled && !splashViewModel.userSettings.preferences.getBoolean("GdprAccepted", false);
        if (isServiceLoggedIn) {
            android.support.v4.media.a_2.g(this.viewModel.userSettings.preferences, "is_splash_passed", true);
        }
        // The branches are tried in order, so pending GDPR consent wins even when a splash login
        // is due. The login branch moves the step to Authorization through markLoginShown.
        if (gdprPending) {
            this.viewModel.stepState.l(SplashStep.GDPR);
        } else if (this.viewModel.isSplashPending() || this.viewModel.shouldShowSplashLogin()) {
            this.viewModel.markLoginShown();
        } else if (!isServiceLoggedIn && this.viewModel.userSettings.isSignedIn() && !this.viewModel.appConfiguration.loginSettings.splashEnabled && !this.viewModel.userSettings.isOnboardingCompleted()) {
            SplashViewModel model = this.viewModel;
            AppConfiguration.LoginSettings loginSettings = model.appConfiguration.loginSettings;
            // When sign-up is disabled or hidden, the user goes to the home screen instead of
            // sign-up.
            model.navigateTo((loginSettings.signUpDisabled || loginSettings.signUpHidden) ? "DESTINATION_SCREEN_HOME" : "DESTINATION_SCREEN_SIGN_UP");
        } else if (!this.viewModel.userSettings.isSignedIn() || !this.viewModel.userSettings.preferences.getBoolean("need_show_onboarding_intro", false)) {
            this.viewModel.finishSplash();
        } else {
            this.viewModel.events.l(new SplashEvent.ShowOnboardingIntro());
        }
        return m_2.a;
    }
}
