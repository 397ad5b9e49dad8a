package reactive.schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;

/** Stand-in: RxAndroid 3 AndroidSchedulers under the readable name reactive.schedulers.MainScheduler; hands on to AndroidSchedulers.mainThread(). */
public final class MainScheduler {
    public static Scheduler get() { return AndroidSchedulers.mainThread(); }
}
