package onboarding;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnboardingStatusTest {
    @Test
    public void fromValueConvertsByValueNotOrdinal() {
        assertEquals(OnboardingStatus.UNKNOWN, OnboardingStatus.Companion.fromValue(-1));
        assertEquals(OnboardingStatus.NOT_COMPLETED, OnboardingStatus.Companion.fromValue(0));
        assertEquals(OnboardingStatus.CANCELLED_OR_ABORTED, OnboardingStatus.Companion.fromValue(2));
        assertEquals(OnboardingStatus.UNKNOWN, OnboardingStatus.Companion.fromValue(5));
    }
}
