package app.comments.ui;

import io.reactivex.rxjava3.functions.Action;

/** Completion action for comment requests whose success needs no handling. */
public final class EmptyAction implements Action {
    public static final EmptyAction INSTANCE = new EmptyAction();

    @Override
    public void run() {
    }
}
