package schedulers;

import reactive.Dispatcher;

/** Stand-in: RxJava 3 Schedulers.io() as a reactive.Dispatcher under the readable name schedulers.SchedulerPool. */
public final class SchedulerPool {
    public static final Dispatcher BACKGROUND = new Dispatcher(io.reactivex.rxjava3.schedulers.Schedulers.io());
}
