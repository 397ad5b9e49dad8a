package schedulers;

import static io.reactivex.rxjava3.schedulers.Schedulers.computation;
import static io.reactivex.rxjava3.schedulers.Schedulers.io;

import io.reactivex.rxjava3.core.Scheduler;

/** Stand-in: RxJava 3 Schedulers under the readable name schedulers.Schedulers; fields hold the real io and computation schedulers. */
public final class Schedulers {
    public static final Scheduler io = io();
    public static final Scheduler computation = computation();
}
