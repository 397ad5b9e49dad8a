package app.onboarding;

/** Module of the search and radio bindings of the reader's components; it holds no state. */
public final class OnboardingFlow {
}
