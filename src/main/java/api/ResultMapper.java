/*
 * Turns a list of catalog titles into an Observable that emits one (cid, title) pair per title, in
 * list order.
 */
package api;

import com.evsanor.pressreader.android.core.catalog.Newspaper;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import java.util.ArrayList;
import java.util.List;

/** A catalog's titles as (cid, title) pairs, one item each. */
public final class ResultMapper implements cn.h_2<List<Newspaper>, ObservableSource<zn.h_2<String, Newspaper>>> {
    public static final ResultMapper INSTANCE = new ResultMapper();

    @Override
    public ObservableSource<zn.h_2<String, Newspaper>> apply(List<Newspaper> titles) {
        List<zn.h_2<String, Newspaper>> pairs = new ArrayList<>();
        // Titles that share a cid each still give their own pair. An empty list gives an
        // Observable that completes without emitting anything.
        for (Newspaper title : titles) pairs.add(new zn.h_2<>(title.cid, title));
        return Observable.fromIterable(pairs);
    }
}
