// Stand-in: RxJava 3 BehaviorSubject under the obfuscated name wn.a_2 (r createDefault); hands on to io.reactivex.rxjava3.subjects.BehaviorSubject.
package wn;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

public final class a_2<T> extends zm.o_2<T> implements Observer<T> {
    public final BehaviorSubject<T> s;
    public a_2() { this(BehaviorSubject.create()); }
    public a_2(BehaviorSubject<T> s) { this.s = s; }
    public static <T> a_2<T> r(T v) { return new a_2<>(BehaviorSubject.createDefault(v)); }
    public T s() { return s.getValue(); }
    public T value() { return s.getValue(); }
    public T getValue() { return s.getValue(); }
    public void c(T t) { s.onNext(t); }
    @Override protected void subscribeActual(Observer<? super T> o) { s.subscribe(o); }
    @Override public void onSubscribe(Disposable d) { s.onSubscribe(d); }
    @Override public void onNext(T t) { s.onNext(t); }
    @Override public void onError(Throwable e) { s.onError(e); }
    @Override public void onComplete() { s.onComplete(); }
}
