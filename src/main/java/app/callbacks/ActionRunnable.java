/*
 * Runs one of five completion actions on target, chosen by the kind fixed at construction:
 * clearing a loading flag, resetting sign-up state to Initial, marking a CompletionObserver done
 * and notifying its listener, counting down a latch, or reloading an order view model. Each branch
 * casts target to the type its kind expects, so a mismatched pairing throws ClassCastException
 * when run is called.
 */
package app.callbacks;

import java.util.concurrent.CountDownLatch;

import io.reactivex.rxjava3.functions.Action;

import login.CompletionObserver;

import kotlin.jvm.internal.Intrinsics;

import app.base.StateViewModel;

import pritavel.OrderViewModel;

import app.onboarding.SignUpPresenter;
import app.onboarding.SignUpState;

/**
 * Action whose behaviour is selected by {@code kind} and applied to {@code target}.
 */
public final class ActionRunnable implements Action {
    /**
     * Selects the branch in run; any value other than 0 to 3 falls through to the OrderViewModel
     * branch.
     */
    public final int kind;
    public final Object target;

    /**
     * The target comes first and the kind second, the reverse of the field order.
     */
    public ActionRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                LoadingViewModel this$0 = (LoadingViewModel) this.target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.isLoading.l(Boolean.FALSE);
                return;
            case 1:
                StateViewModel this$02 = (SignUpPresenter) this.target;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                SignUpState.Initial initialState = new SignUpState.Initial(null, 1, null);
                this$02.mutableState.setValue(initialState);
                return;
            case 2:
                CompletionObserver this$03 = (CompletionObserver) this.target;
                // done is set before the listener is called, so it already reads true if the
                // listener checks the observer.
                this$03.done = true;
                this$03.listener.onComplete();
                return;
            case 3:
                CountDownLatch isCurrentProfileLoaded = (CountDownLatch) this.target;
                Intrinsics.checkNotNullParameter(isCurrentProfileLoaded, "$isCurrentProfileLoaded");
                isCurrentProfileLoaded.countDown();
                return;
            default:
                OrderViewModel this$04 = (OrderViewModel) this.target;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                this$04.reload();
                return;
        }
    }
}
