package app.config;

import ud.FeatureFlags;

/**
 * The app's build-time configuration. appName is set once at startup from the package name.
 */
public class AppConfiguration {
    public static String appName;

    public final OemParams oemParams = new OemParams();
    public final SplashConfig splashConfig = new SplashConfig();
    public final LoginSettings loginSettings = new LoginSettings();
    public final FeatureFlags featureFlags = new FeatureFlags();
    public final Switch kym = new Switch();
    public final Switch onboarding = new Switch();
    public final Piano piano = new Piano();

    public String getAppName() {
        return appName;
    }

    public static final class Switch {
        public boolean enabled;
    }

    /** Piano ID sign-in; empty values leave it off. */
    public static final class Piano {
        public String endpoint = "";
        public String applicationId = "";
    }

    public static final class OemParams {
        public boolean requireAuthorization;
        public String socialProfileId = "";
    }

    public static final class SplashConfig {
        public boolean useExtendedSplash;
    }

    public enum LoginFrequency { EveryTime, EveryDay, Once, Never }

    public static final class LoginSettings {
        public boolean splashEnabled;
        public boolean gdprEnabled;
        public boolean signUpDisabled;
        public boolean signUpHidden;
        public LoginFrequency loginFrequency = LoginFrequency.Never;
        public long loginIntervalDays = 1;
    }
}
