package bb;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.internal.functions.Functions;

/** The completion action of work whose end needs no follow-up (RxJava's empty action). */
public final class EmptyAction {
    public static final Action INSTANCE = Functions.EMPTY_ACTION;

    private EmptyAction() {
    }
}
