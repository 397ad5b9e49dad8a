// Stand-in: RxJava 3 ObservableDistinctUntilChanged under the obfuscated name ln.e_2; hands on to io.reactivex.rxjava3.core.Observable.distinctUntilChanged.
package ln;

import io.reactivex.rxjava3.core.*;

public final class e_2<T> extends zm.o_2.W<T> {
    public e_2(ObservableSource<T> s) { super(Observable.wrap(s).distinctUntilChanged()); }
}
