/*
 * Drives the launch splash. It decides whether a splash, a login or a GDPR step is needed, holds
 * the current SplashStep in stepState and one-off SplashEvents in events, and stores progress
 * flags in the user's preferences. The constructor sets the first step and subscribes to
 * AppReadyEvent and LoginEvent on the EventBus, adding both subscriptions to disposables. Consent
 * callbacks such as ConsentResultHandler call back into finishSplash, markLoginShown and
 * navigateTo to move the flow forward.
 */
package app.launch;

import androidx.lifecycle.h0_2;
import androidx.lifecycle.y0_2;

import app.account.HomefeedLoader;
import app.account.ServiceHolder;

import handlers.EventConsumer;

import com.evsanor.pressreader.android.core.Service;

import app.events.AppReadyEvent;

import app.bus.EventBus;

import app.events.LoginEvent;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.functions.Function1;

import onboarding.OnboardingStatus;
import onboarding.OnboardingStatusController;

import subscribers.LoginSubscriber;

import app.config.AppConfiguration;
import app.config.Settings;

import zm.u_2;

import zn.m_2;

public final class SplashViewModel extends y0_2 {
    public final AppConfiguration appConfiguration;
    public final bn.a_2 disposables;
    public final h0_2<SplashEvent> events;
    public final ServiceHolder serviceManager;
    public final h0_2<SplashStep> stepState;
    public final Settings userSettings;

    public SplashViewModel(AppConfiguration appConfiguration, Settings settings, ServiceHolder serviceHolder) {
        this.appConfiguration = appConfiguration;
        this.userSettings = settings;
        this.serviceManager = serviceHolder;
        this.disposables = new bn.a_2();
        this.stepState = new h0_2<>();
        this.events = new h0_2<>();
        // The first step is computed from configuration and stored flags before either bus
        // subscription exists, so it is in place before any event is handled.
        this.stepState.l(needsLaunchScreen() ? SplashStep.Loading : SplashStep.Closed);
        this.disposables.b(EventBus.INSTANCE.listen(AppReadyEvent.class).j(an.a_2.a()).k(new EventConsumer(this, 23)));
        this.disposables.b(EventBus.INSTANCE.listen(LoginEvent.class).j(an.a_2.a()).k(new LoginSubscriber(this, 17)));
    }

    public boolean isServiceLoggedIn() {
        Service service = this.serviceManager.getActiveService();
        // No active service counts as not logged in.
        return service != null ? service.m() : false;
    }

    public void navigateTo(String destination) {
        this.events.l(new SplashEvent.NavigateTo(destination));
    }

    public void finishSplash() {
        // is_splash_passed is written first, so isSplashPending returns false from now on. The
        // step is set only when it differs, so Closed is not stored twice.
        android.support.v4.media.a_2.g(this.userSettings.preferences, "is_splash_passed", true);
        SplashStep splashStep = SplashStep.Closed;
        if (this.stepState.d() != splashStep) {
            this.stepState.l(splashStep);
        }
    }

    public boolean shouldShowSplashLogin() {
        boolean loggedIn = isServiceLoggedIn();
        boolean show = false;
        // A splash login is considered only if the service is not logged in, the splash is
        // enabled, and need_to_show_splash_login is true; a missing key defaults to true.
        if (!loggedIn && this.appConfiguration.loginSettings.splashEnabled && this.userSettings.preferences.getBoolean("need_to_show_splash_login", true)) {
            boolean due;
            switch (this.appConfiguration.loginSettings.loginFrequency) {
                case EveryTime:
                    due = true;
                    break;
                case EveryDay:
                    // Due once at least loginIntervalDays × 86,400,000 ms has passed since the
                    // last showing, e.g. 2 days = 172,800,000 ms. With no record (0) the gap is
                    // the whole epoch time, so it is due.
                    due = System.currentTimeMillis() - this.userSettings.preferences.getLong("last_time_splash_login_shown", 0L) >= this.appConfiguration.loginSettings.loginIntervalDays * 86400000;
                    break;
                case Once:
                    // Once is due only while no showing is recorded; after markLoginShown writes a
                    // time, it stops being due.
                    due = this.userSettings.preferences.getLong("last_time_splash_login_shown", 0L) == 0L;
                    break;
                case Never:
                    due = false;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            if (due) {
                show = true;
            }
        }
        return show;
    }

    public boolean isSplashPending() {
        return !this.userSettings.preferences.getBoolean("is_splash_passed", false) && this.appConfiguration.loginSettings.splashEnabled;
    }

    public boolean needsLaunchScreen() {
        // A launch screen is always needed when login is not required. Otherwise it is needed only
        // if a splash login is due or the splash is still pending. For example, with login
        // required and the splash disabled, both checks are false, so the model starts at Closed.
        return !this.appConfiguration.featureFlags.loginRequired || shouldShowSplashLogin() || isSplashPending();
    }

    public void requestConsentStatus(Function1<? super OnboardingStatus, m_2> callback) {
        // Signed-out users never reach the controller; the callback gets UNKNOWN at once, on the
        // calling thread.
        if (this.userSettings.isSignedIn()) {
            Service service = android.support.v4.media.b_2.e();
            OnboardingStatusController.Companion.getInstance().fetchStatus(service, this.disposables.c, callback);
        } else {
            callback.invoke(OnboardingStatus.UNKNOWN);
        }
    }

    public void loadHomefeedCache() {
        // STORIES_LOADER yields the active service's subscription status, which reaches
        // HomefeedLoader; the subscription is kept in disposables.
        this.disposables.b(u_2.r(HomefeedCacheLoader.STORIES_LOADER).F(vn.a_2.c).u(an.a_2.a()).B(new HomefeedLoader(this, 11)));
    }

    public void markLoginShown() {
        // The timestamp is written only on entering Authorization. Repeated calls therefore do not
        // push last_time_splash_login_shown forward, and the EveryDay interval counts from the
        // first showing.
        if (this.stepState.d() != SplashStep.Authorization) {
            this.stepState.l(SplashStep.Authorization);
            this.userSettings.preferences.edit().putLong("last_time_splash_login_shown", System.currentTimeMillis()).apply();
        }
    }

    public Settings getSettings() {
        return this.userSettings;
    }

    public void openStartScreen() {
        this.events.l(new SplashEvent.Done());
    }

    public boolean isOnboardingDone() {
        return this.userSettings.isOnboardingCompleted();
    }

    public boolean isSetupCompleted() {
        // Setup counts as complete only when onboarding is done and neither the splash nor a
        // splash login is still due.
        return isOnboardingDone() && !isSplashPending() && !shouldShowSplashLogin();
    }

    public void onPurchaseCompleted() {
        finishSplash();
    }

    public void execute(Runnable request) {
        request.run();
    }

    @Override
    public final void e() {
        // Hands everything gathered in disposables, including the two bus subscriptions and any
        // homefeed load, to disposables.d().
        this.disposables.d();
    }
}
