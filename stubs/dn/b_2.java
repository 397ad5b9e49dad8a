// Stand-in: RxJava 3 DisposableHelper under the obfuscated name dn.b_2; disposes through io.reactivex.rxjava3.disposables.Disposable.
package dn;

import io.reactivex.rxjava3.disposables.Disposable;

public final class b_2 {
    public static void dispose(Disposable d) { d.dispose(); }
}
