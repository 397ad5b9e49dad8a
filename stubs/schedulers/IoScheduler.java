package schedulers;

import io.reactivex.rxjava3.core.Scheduler;

/** Stand-in: RxJava 3 Schedulers.io() under the readable name schedulers.IoScheduler. */
public final class IoScheduler {
    public static final Scheduler SCHEDULER = io.reactivex.rxjava3.schedulers.Schedulers.io();
}
