// Stand-in: RxJava 3 Schedulers under the readable name workers.BackgroundSchedulers; fields hold the real io and computation schedulers.
package workers;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class BackgroundSchedulers {
    public static final Scheduler io = Schedulers.io(), computation = Schedulers.computation();
}
