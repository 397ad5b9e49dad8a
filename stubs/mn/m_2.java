// Stand-in: RxJava 3 SingleFlatMapCompletable under the obfuscated name mn.m_2; hands on to io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable.
package mn;

import io.reactivex.rxjava3.core.*;
import io.reactivex.rxjava3.functions.*;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable;

public final class m_2<T> extends zm.b_2.W {
    public m_2(SingleSource<T> s, Function<? super T, ? extends CompletableSource> f) { super(new SingleFlatMapCompletable<>(s, f)); }
}
