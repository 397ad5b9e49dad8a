// Stand-in: RxJava 3 CompositeDisposable under the name bn.CompositeDisposable (also bn.a_2: b add, d clear, c the real one); hands on to io.reactivex.rxjava3.disposables.CompositeDisposable.
package bn;

import io.reactivex.rxjava3.disposables.Disposable;

public class CompositeDisposable implements b_2 {
    public final io.reactivex.rxjava3.disposables.CompositeDisposable c = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    public boolean add(Disposable d) { return c.add(d); }
    public boolean b(Disposable d) { return c.add(d); }
    public void clear() { c.clear(); }
    public void d() { c.clear(); }
    @Override public void dispose() { c.dispose(); }
    @Override public boolean isDisposed() { return c.isDisposed(); }
}
