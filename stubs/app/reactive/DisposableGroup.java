// Stand-in: RxJava 3 CompositeDisposable under the readable name app.reactive.DisposableGroup; holds a real one.
package app.reactive;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class DisposableGroup {
    public final CompositeDisposable disposables = new CompositeDisposable();
}
