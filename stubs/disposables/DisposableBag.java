package disposables;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/** Stand-in: RxJava 3 CompositeDisposable under the readable name disposables.DisposableBag; hands on to a real CompositeDisposable. */
public final class DisposableBag {
    public final CompositeDisposable disposables = new CompositeDisposable();

    public boolean add(Disposable disposable) { return disposables.add(disposable); }

    public void clear() { disposables.clear(); }
}
