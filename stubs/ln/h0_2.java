// Stand-in: RxJava 3 ObservableToListSingle under the obfuscated name ln.h0_2; hands on to io.reactivex.rxjava3.core.Observable.toList.
package ln;

import io.reactivex.rxjava3.core.*;
import java.util.List;

public final class h0_2<T> extends zm.u_2.W<List<T>> {
    public h0_2(ObservableSource<T> s) { super(Observable.wrap(s).toList(16)); }
}
