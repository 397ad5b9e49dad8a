package reactive;

import io.reactivex.rxjava3.core.Scheduler;

/** Stand-in: RxJava 3 Scheduler under the readable name reactive.Dispatcher; hands its work on to a real Scheduler. */
public class Dispatcher extends Scheduler {
    public final Scheduler scheduler;

    public Dispatcher(Scheduler scheduler) { this.scheduler = scheduler; }

    @Override
    public Worker createWorker() { return scheduler.createWorker(); }
}
