/*
 * Holds an AppUtils module and an OnboardingFlow module in public mutable fields, with no logic.
 */
package app.di4;

import app.onboarding.OnboardingFlow;
import app.util.AppUtils;

public final class ComponentModules {

    public AppUtils appSettingsModule;

    public OnboardingFlow radioModule;

}
