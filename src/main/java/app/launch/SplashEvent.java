/*
 * Base type for the one-off requests SplashViewModel hands to its events holder for the splash
 * screen to act on. Each subclass is one kind of request. A few carry data, such as a destination
 * key, progress settings or whether login may be skipped. The shown view model posts
 * ShowOnboardingIntro, NavigateTo and Done.
 */
package app.launch;

public abstract class SplashEvent {
    public boolean handled;

    public static final class Dismiss extends SplashEvent {
    }

    public static final class Hide extends SplashEvent {
    }

    public static final class Idle extends SplashEvent {
    }

    public static final class NavigateTo extends SplashEvent {
        /**
         * Holds a screen key such as "DESTINATION_SCREEN_HOME" or "DESTINATION_SCREEN_SIGN_UP", as
         * passed to SplashViewModel.navigateTo.
         */
        public final String destination;

        public NavigateTo(String destination) {
            this.destination = destination;
        }
    }

    public static final class SetEnabled extends SplashEvent {
        public final boolean enabled;

        public SetEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }

    public static final class ShowOnboardingIntro extends SplashEvent {
    }

    public static final class ShowProgress extends SplashEvent {
        public final boolean visible;
        public final long durationMillis;
        public final boolean cancelable;

        public ShowProgress(boolean visible, long durationMillis, boolean cancelable) {
            this.visible = visible;
            this.durationMillis = durationMillis;
            this.cancelable = cancelable;
        }
    }

    /** Sign-in is asked for; skippable when the app may be used signed out. */
    public static final class Login extends SplashEvent {
        public final boolean skippable;

        public Login(boolean skippable) {
            this.skippable = skippable;
        }
    }

    public static final class Done extends SplashEvent {
    }

    public static final class Cancelled extends SplashEvent {
    }
}
