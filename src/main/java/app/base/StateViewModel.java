package app.base;

import io.reactivex.rxjava3.subjects.PublishSubject;
import viewmodel.BaseViewModel;

/** A view model with a state (see BaseViewModel) and one-off actions the screen handles once. */
public abstract class StateViewModel<S, A> extends BaseViewModel<S> {
    public final PublishSubject<A> effects = PublishSubject.create();

    public final void sendAction(A action) {
        effects.onNext(action);
    }

    /** Hands an event to the model; by default it goes out as a one-off action. */
    public void dispatch(A event) {
        sendAction(event);
    }
}
