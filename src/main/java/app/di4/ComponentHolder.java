/*
 * Holds ten module instances in public mutable fields, with no logic of its own; two fields share
 * the ServiceModule type, and every field stays null until assigned.
 */
package app.di4;

import app.util.DisplayUtils;
import app.onboarding.OnboardingFlow;
import app.services.ServiceModule;
import app.tracking.AnalyticsModule;
import app.util.AppUtils;

public final class ComponentHolder {

    public AnalyticsModule analyticsModule;
    public ContextModule contextModule;
    public DisplayUtils helper;
    public ServiceModule networkModule;
    public ContentModule apiModule;
    public ConfigPair configModule;
    public OnboardingFlow radioModule;
    public ServiceModule storeModule;
    public ServicesModule catalogModule;
    public AppUtils settingsModule;

}
