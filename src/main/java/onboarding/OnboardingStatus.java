/*
 * Onboarding states with fixed integer codes from -1 to 2, plus a companion that turns a code back
 * into a state.
 */
package onboarding;

public enum OnboardingStatus {
    UNKNOWN(-1),
    NOT_COMPLETED(0),
    COMPLETED(1),
    CANCELLED_OR_ABORTED(2);

    public static final Companion Companion = new Companion();
    private final int value;

    private OnboardingStatus(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static final class Companion {
        /**
         * Scans the constants in declaration order and returns the first whose code matches; an
         * unmatched code falls back to UNKNOWN. So fromValue(2) gives CANCELLED_OR_ABORTED and
         * fromValue(7) gives UNKNOWN.
         */
        public final OnboardingStatus fromValue(int i) {
            Object obj;
            OnboardingStatus[] values = OnboardingStatus.values();
            int length = values.length;
            int i2 = 0;
            while (true) {
                if (i2 >= length) {
                    obj = null;
                    break;
                }
                obj = values[i2];
                if (((OnboardingStatus) obj).getValue() == i) {
                    break;
                } else {
                    i2++;
                }
            }
            OnboardingStatus onboardingStatus = (OnboardingStatus) obj;
            if (onboardingStatus == null) {
                return OnboardingStatus.UNKNOWN;
            }
            return onboardingStatus;
        }
    }
}
