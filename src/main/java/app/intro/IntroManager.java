package app.intro;

import app.di4.AppContainer;

/** The app's intro (onboarding) features. */
public final class IntroManager {
    /** The publications quiz is part of the configured onboarding. */
    public boolean isRecognitionQuizEnabled() {
        return AppContainer.getInstance().getAppConfiguration().onboarding.isEnabled();
    }
}
