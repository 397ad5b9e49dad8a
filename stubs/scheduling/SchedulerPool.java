// Stand-in: RxJava 3 Schedulers.io() under the readable name scheduling.SchedulerPool.
package scheduling;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class SchedulerPool {
    public static final Scheduler io = Schedulers.io();
}
