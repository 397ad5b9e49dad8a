// Stand-in: RxJava 3 CompositeDisposable under the obfuscated name bn.a_2 (b add, d clear); hands on to io.reactivex.rxjava3.disposables.CompositeDisposable.
package bn;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public final class a_2 implements b_2 {
    final CompositeDisposable c = new CompositeDisposable();
    public boolean b(Disposable d) { return c.add(d); }
    public void d() { c.clear(); }
    @Override public void dispose() { c.dispose(); }
    @Override public boolean isDisposed() { return c.isDisposed(); }
}
