package rx;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.DisposableContainer;

/** Stand-in: RxKotlin's CompositeDisposable plusAssign (for RxJava 3) under the readable name rx.DisposableUtils. */
public final class DisposableUtils {
    public static void add(DisposableContainer container, Disposable disposable) { container.add(disposable); }
}
