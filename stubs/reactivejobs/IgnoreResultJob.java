package reactivejobs;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import reactive.Job;

/** Stand-in: RxJava 3 CompletableFromSingle under the readable name reactivejobs.IgnoreResultJob; hands on to Single.ignoreElement. */
public final class IgnoreResultJob<T> extends Job {
    public IgnoreResultJob(SingleSource<T> source) { super(Single.wrap(source).ignoreElement()); }
}
