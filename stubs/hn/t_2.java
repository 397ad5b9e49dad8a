// Stand-in: RxJava 3 CompletableToSingle under the obfuscated name hn.t_2 (a JsonNull on completion); hands on to io.reactivex.rxjava3.core.Completable.toSingleDefault.
package hn;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import io.reactivex.rxjava3.core.*;

public final class t_2<T> extends zm.u_2.W<JsonElement> {
    public t_2(CompletableSource s) { super(Completable.wrap(s).<JsonElement>toSingleDefault(JsonNull.INSTANCE)); }
}
