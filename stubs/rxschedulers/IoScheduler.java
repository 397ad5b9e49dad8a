package rxschedulers;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Stand-in: RxJava 3 Schedulers.io() under the readable name rxschedulers.IoScheduler. */
public final class IoScheduler {
    public static final Scheduler INSTANCE = Schedulers.io();
}
