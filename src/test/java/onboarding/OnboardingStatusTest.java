/*
 * Checks how onboarding status is mapped from stored integers, and how the controller writes
 * through to app settings, where COMPLETED reads back as passed.
 */
package onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.config.Settings;
import app.di4.AppContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnboardingStatusTest {
    @Test
    public void fromValueConvertsByValueNotOrdinal() {
        // Both -1 and 5 yield UNKNOWN, so an integer with no other match falls back to it.
        assertEquals(OnboardingStatus.UNKNOWN, OnboardingStatus.Companion.fromValue(-1));
        assertEquals(OnboardingStatus.NOT_COMPLETED, OnboardingStatus.Companion.fromValue(0));
        assertEquals(OnboardingStatus.CANCELLED_OR_ABORTED, OnboardingStatus.Companion.fromValue(2));
        assertEquals(OnboardingStatus.UNKNOWN, OnboardingStatus.Companion.fromValue(5));
    }

    @Test
    public void theControllerKeepsOnlyACompletedStatusAsPassed() {
        Settings settings = AppContainer.getInstance().getAppSettings();
        // Settings is read back after each setStatus: COMPLETED sets the passed flag, and a later
        // UNKNOWN clears it.
        OnboardingStatusController.getInstance().setStatus(OnboardingStatus.COMPLETED);
        assertTrue(settings.isOnboardingPassed());
        OnboardingStatusController.getInstance().setStatus(OnboardingStatus.UNKNOWN);
        assertFalse(settings.isOnboardingPassed());
    }
}
