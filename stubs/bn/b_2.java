// Stand-in: RxJava 3 Disposable under the obfuscated name bn.b_2; extends io.reactivex.rxjava3.disposables.Disposable.
package bn;

import io.reactivex.rxjava3.disposables.Disposable;

public interface b_2 extends Disposable {
}
