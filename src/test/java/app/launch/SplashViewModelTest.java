/*
 * Unit-tests SplashViewModel's launch decisions with a fresh AppConfiguration, the app's Settings
 * over Robolectric's application, and a ServiceHolder with no services. The tests change the
 * config's loginSettings after the model is built, and the answers follow, so the model reads the
 * config each time it decides. State written to settings.preferences, such as GdprAccepted or
 * need_to_show_splash_login, takes part in those decisions too.
 */
package app.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.account.ServiceHolder;
import app.config.AppConfiguration;
import app.config.AppConfiguration.LoginFrequency;
import app.config.Settings;
import java.util.ArrayList;
import onboarding.OnboardingStatus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The splash's launch decisions for a signed-out user. */
@RunWith(RobolectricTestRunner.class)
public class SplashViewModelTest {
    private final AppConfiguration config = new AppConfiguration();
    private final Settings settings = new Settings(RuntimeEnvironment.getApplication());

    private SplashViewModel viewModel() {
        return new SplashViewModel(config, settings, new ServiceHolder(new ArrayList<>()));
    }

    @Test
    public void gdprComesBeforeTheSplashLogin() {
        config.loginSettings.gdprEnabled = true;
        config.loginSettings.splashEnabled = true;
        SplashViewModel viewModel = viewModel();
        // Without GdprAccepted in the preferences, the GDPR step comes first even though the
        // splash login is enabled.
        new ConsentResultHandler(viewModel).invoke(OnboardingStatus.UNKNOWN);
        assertEquals(SplashStep.GDPR, viewModel.stepState.getValue());

        settings.preferences.edit().putBoolean("GdprAccepted", true).apply();
        // The same call, once GdprAccepted is stored, moves on to Authorization and records when
        // the login was shown.
        new ConsentResultHandler(viewModel).invoke(OnboardingStatus.UNKNOWN);
        assertEquals(SplashStep.Authorization, viewModel.stepState.getValue());
        assertTrue(settings.preferences.getLong("last_time_splash_login_shown", 0L) > 0L);
    }

    @Test
    public void loginFrequencyDecidesWhetherTheSplashLoginIsDue() {
        config.loginSettings.splashEnabled = true;
        SplashViewModel viewModel = viewModel();
        // No login has been shown yet, so each frequency except Never is due.
        config.loginSettings.loginFrequency = LoginFrequency.EveryTime;
        assertTrue(viewModel.shouldShowSplashLogin());
        config.loginSettings.loginFrequency = LoginFrequency.Never;
        assertFalse(viewModel.shouldShowSplashLogin());
        config.loginSettings.loginFrequency = LoginFrequency.Once;
        assertTrue(viewModel.shouldShowSplashLogin());
        config.loginSettings.loginFrequency = LoginFrequency.EveryDay;
        assertTrue(viewModel.shouldShowSplashLogin());

        // Once a login is marked shown, EveryDay and Once stop being due at once.
        viewModel.markLoginShown();
        assertFalse(viewModel.shouldShowSplashLogin());
        config.loginSettings.loginFrequency = LoginFrequency.Once;
        assertFalse(viewModel.shouldShowSplashLogin());
        // With need_to_show_splash_login false, not even EveryTime shows the login.
        settings.preferences.edit().putBoolean("need_to_show_splash_login", false).apply();
        config.loginSettings.loginFrequency = LoginFrequency.EveryTime;
        assertFalse(viewModel.shouldShowSplashLogin());
    }

    @Test
    public void aPassedSplashIsNotPendingAgain() {
        config.loginSettings.splashEnabled = true;
        SplashViewModel viewModel = viewModel();
        assertTrue(viewModel.isSplashPending());
        assertEquals(SplashStep.Loading, viewModel.stepState.getValue());
        viewModel.finishSplash();
        assertEquals(SplashStep.Closed, viewModel.stepState.getValue());
        // A second model built on the same settings is not pending, so the finished splash is kept
        // in the preferences and not only in the first model.
        assertFalse(viewModel().isSplashPending());
    }
}
