/*
 * A one-argument function that rejects a null OnboardingStatus and forwards it to setStatus on the
 * controller from getInstance, which throws when no controller is set; it returns Unit.
 */
package onboarding;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StatusObserver extends Lambda implements Function1 {
    public static final StatusObserver INSTANCE = new StatusObserver();

    public StatusObserver() {
        super(1);
    }

    @Override
    public final Object invoke( Object obj) {
        OnboardingStatus indexManager = (OnboardingStatus) obj;
        Intrinsics.checkNotNullParameter(indexManager, "onboardingStatus");
        OnboardingStatusController tracking = OnboardingStatusController.instance.getInstance();
        tracking.setStatus( indexManager);
        return Unit.INSTANCE;
    }
}
