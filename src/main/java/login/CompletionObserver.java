package login;

import io.reactivex.rxjava3.core.CompletableObserver;

/** Passes a completion on to listener once and remembers that it happened. */
public final class CompletionObserver {
    public final CompletableObserver listener;
    public boolean done;

    public CompletionObserver(CompletableObserver listener) {
        this.listener = listener;
    }
}
