// Stand-in: RxJava 3 Disposable under the readable name subs.Subscription; extends io.reactivex.rxjava3.disposables.Disposable.
package subs;

public interface Subscription extends io.reactivex.rxjava3.disposables.Disposable {
}
