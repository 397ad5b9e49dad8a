// Stand-in: RxAndroid 3 AndroidSchedulers under the readable name uithread.MainThread; hands on to AndroidSchedulers.mainThread().
package uithread;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;

public final class MainThread {
    public static Scheduler scheduler() { return AndroidSchedulers.mainThread(); }
}
