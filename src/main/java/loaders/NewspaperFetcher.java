/*
 * Wraps a NewspaperLoader: fetch passes the filter through and returns whatever load returns, and
 * each state the loader reports goes on to the caller's callback.
 */
package loaders;

import com.evsanor.pressreader.android.core.catalog.Newspaper;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

import java.util.List;

import app.account.Resource;
import issues.NewspaperLoader;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The catalog titles matching a filter, kept once loaded; later states go to the callback. */
public final class NewspaperFetcher {
    private final NewspaperLoader loader = new NewspaperLoader();

    @SuppressWarnings("unchecked")
    public Resource<List<Newspaper>> fetch(NewspaperFilter filter, Function1<? super Resource<List<Newspaper>>, Unit> callback) {
        // The loader's callback takes Object and returns zn.m_2, so each state is cast back to the
        // typed Resource, and zn.m_2.a is returned.
        return loader.load(filter, (kotlin.jvm.functions.Function1<Object, zn.m_2>) state -> {
            callback.invoke((Resource<List<Newspaper>>) state);
            return zn.m_2.a;
        });
    }

    public void clear() {
        loader.clear();
    }
}
