/*
 * On a failed section load, records an error resource under the section's key, clears that key's
 * requested mark and passes the same error to the callback.
 */
package wc;

import app.account.Resource;
import app.issues.LatestIssuesRepository;

/** Loading a section's titles failed: its state becomes a retryable error keeping what was shown. */
public final class c_2 implements cn.e_2<Throwable> {
    public final Resource<?> previous;
    public final LatestIssuesRepository repository;
    public final zn.h_2 key;
    public final kotlin.jvm.functions.Function1 callback;
    public final int kind;

    public c_2(Resource<?> previous, LatestIssuesRepository repository, zn.h_2 key, kotlin.jvm.functions.Function1 callback, int kind) {
        this.previous = previous;
        this.repository = repository;
        this.key = key;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        // The error keeps the previous data so the shown titles stay, and String.valueOf turns a
        // null message into "null".
        Resource state = new Resource.Error<>(String.valueOf(error.getMessage()), true, previous.getData(), false);
        repository.sectionIssues.put(key, state);
        repository.sectionRequested.remove(key);
        callback.invoke(state);
    }
}
