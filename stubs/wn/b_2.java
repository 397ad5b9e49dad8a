// Stand-in: RxJava 3 PublishSubject under the obfuscated name wn.b_2; hands on to io.reactivex.rxjava3.subjects.PublishSubject.
package wn;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.PublishSubject;

public final class b_2<T> extends zm.o_2<T> implements Observer<T> {
    final PublishSubject<T> s = PublishSubject.create();
    public void c(T t) { s.onNext(t); }
    public boolean r() { return s.hasObservers(); }
    @Override protected void subscribeActual(Observer<? super T> o) { s.subscribe(o); }
    @Override public void onSubscribe(Disposable d) { s.onSubscribe(d); }
    @Override public void onNext(T t) { s.onNext(t); }
    @Override public void onError(Throwable e) { s.onError(e); }
    @Override public void onComplete() { s.onComplete(); }
}
