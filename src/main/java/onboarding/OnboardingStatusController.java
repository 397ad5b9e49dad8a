/*
 * Keeps onboarding state in step with app settings and reports it through callbacks. One
 * controller is created when the class loads and is reached through the companion's getInstance.
 * Its constructor listens for AppReadyEvent on the main thread. fetchStatus hands a requested
 * status to the caller's completion, updateStatus derives a status from settings and saves it, and
 * setStatus writes a status into settings.
 */
package onboarding;

import app.account.HomefeedLoader;

import app.events.AppReadyEvent;

import com.evsanor.pressreader.android.core.Service;

import app.config.Settings;

import app.di4.AppContainer;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import app.bus.EventBus;

import kotlin.jvm.functions.Function1;

import handlers.AppReadyConsumer;

import kotlin.Unit;

import logging.ErrorLogger;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import observers.ConsumerObserver;

import onboarding.OnboardingFlow;

import reactive.ValueSource;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardingStatusController {
    /**
     * Both static fields refer to the same companion object.
     */
    public static final Companion instance = new Companion();
    public static final Companion Companion = instance;
    /**
     * Public and mutable; getInstance throws when it is null.
     */
    public static OnboardingStatusController current = new OnboardingStatusController();
    /**
     * updateStatus calls this with true when its flag is set, and setStatus calls it with whether
     * the status was CANCELLED_OR_ABORTED.
     */
    public DefaultCompletion completionCallback = DefaultCompletion.INSTANCE;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public OnboardingStatusController() {
        disposables.add(EventBus.INSTANCE.listen(AppReadyEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppReadyConsumer(this, 21)));
    }

    /**
     * Without a service, the completion runs at once on the calling thread with UNKNOWN. Otherwise
     * the status arrives on the main thread and errors go to the logger. The subscription joins
     * the caller's disposable, so the caller decides when it is cancelled.
     */
    public final void fetchStatus(Service service, CompositeDisposable disposable, Function1<? super OnboardingStatus, ?> completion) {
        Intrinsics.checkNotNullParameter(disposable, "disposable");
        Intrinsics.checkNotNullParameter(completion, "completion");
        if (service != null) {
            ValueSource statusSource = OnboardingFlow.requestStatus(new OnboardingFlow(), null, null, 3).observeOn(AndroidSchedulers.mainThread());
            HomefeedLoader onSuccess = new HomefeedLoader(completion, 3);
            ErrorLogger onError = ErrorLogger.INSTANCE;
            ConsumerObserver sub = new ConsumerObserver<>(onSuccess, onError);
            statusSource.subscribe(sub);
            disposable.add(sub);
            return;
        }
        completion.invoke(OnboardingStatus.UNKNOWN);
    }

    public final void updateStatus(boolean z) {
        OnboardingStatus onboardingStatus;
        // Settings take precedence: a passed onboarding is COMPLETED whatever the flag. Otherwise
        // a true flag gives CANCELLED_OR_ABORTED and false gives UNKNOWN, which this method does
        // not save.
        if (AppContainer.getInstance().getAppSettings().isOnboardingPassed()) {
            onboardingStatus = OnboardingStatus.COMPLETED;
        } else if (z) {
            onboardingStatus = OnboardingStatus.CANCELLED_OR_ABORTED;
        } else {
            onboardingStatus = OnboardingStatus.UNKNOWN;
        }
        if (onboardingStatus != OnboardingStatus.UNKNOWN) {
            disposables.add(OnboardingFlow.saveStatus(new OnboardingFlow(), onboardingStatus).subscribe());
        }
        // The callback fires only for a true flag, even when the saved status was COMPLETED.
        if (z) {
            completionCallback.invoke(z);
        }
    }

    public final void setStatus(OnboardingStatus onboardingStatus) {
        Intrinsics.checkNotNullParameter(onboardingStatus, "status");
        boolean noMatch = false;
        // Any status other than COMPLETED, UNKNOWN included, resets onboarding and writes
        // is_onboarding_passed as false before notifying listeners.
        if (onboardingStatus == OnboardingStatus.COMPLETED) {
            AppContainer.getInstance().getAppSettings().markOnboardingPassed();
        } else {
            Settings localSettings = AppContainer.getInstance().getAppSettings();
            localSettings.resetOnboarding();
            localSettings.preferences.edit().putBoolean("is_onboarding_passed", false).apply();
            localSettings.notifyChanged();
        }
        if (onboardingStatus == OnboardingStatus.CANCELLED_OR_ABORTED) {
            noMatch = true;
        }
        completionCallback.invoke(noMatch);
    }

    public static OnboardingStatusController getInstance() {
        return instance.getInstance();
    }

    public static final class Companion {
        public final OnboardingStatusController getInstance() {
            try {
                OnboardingStatusController controller = OnboardingStatusController.current;
                if (controller != null) {
                    return controller;
                } else {
                    throw new Exception("OnboardingStatusController: _instance is null");
                }
            } catch (Throwable thrown) {
                // The throwable propagates unwrapped. The RuntimeException return type only lets
                // the call follow throw, because rethrow never returns.
                throw rethrow(thrown);
            }
        }

        // rethrows the checked exception without declaring it
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
