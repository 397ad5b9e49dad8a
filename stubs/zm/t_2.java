// Stand-in: RxJava 3 Scheduler under the obfuscated name zm.t_2; hands on to a real io.reactivex.rxjava3.core.Scheduler.
package zm;

import io.reactivex.rxjava3.core.Scheduler;

public class t_2 extends Scheduler {
    final Scheduler s;
    public t_2(Scheduler s) { this.s = s; }
    @Override public Worker createWorker() { return s.createWorker(); }
}
