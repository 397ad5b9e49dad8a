// Stand-in: RxJava 3 EmptyDisposable under the obfuscated name dn.c_2; hands on to io.reactivex.rxjava3.internal.disposables.EmptyDisposable.
package dn;

import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;

public enum c_2 implements bn.b_2 {
    INSTANCE;
    @Override public void dispose() { EmptyDisposable.INSTANCE.dispose(); }
    @Override public boolean isDisposed() { return EmptyDisposable.INSTANCE.isDisposed(); }
}
