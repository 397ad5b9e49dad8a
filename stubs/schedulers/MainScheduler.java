package schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;

/** Stand-in: RxAndroid 3 AndroidSchedulers under the readable name schedulers.MainScheduler; hands on to AndroidSchedulers.mainThread(). */
public final class MainScheduler {
    public static Scheduler get() { return AndroidSchedulers.mainThread(); }

    public static Scheduler mainThread() { return AndroidSchedulers.mainThread(); }
}
