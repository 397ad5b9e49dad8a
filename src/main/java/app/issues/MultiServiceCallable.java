package app.issues;

import androidx.core.util.Pair;
import java.util.List;
import java.util.concurrent.Callable;
import runtime.Holder;

/** MultipleIssueDatesFetcher for a Pair key (KeyedCatalogMapper): issue dates of several CIDs up to lastDate, skipping those already loaded on it. */
public final class MultiServiceCallable implements Callable {
    public final MultipleIssueDatesFetcher fetcher;

    public MultiServiceCallable(List cids, Holder lastDate, boolean limited, LatestIssuesRepository repository, int skip, Pair key) {
        mo.z_2 endDate = new mo.z_2<>();
        endDate.a = lastDate.value;
        fetcher = new MultipleIssueDatesFetcher(cids, endDate, limited, repository, skip, new zn.h_2<>(key.first, key.second));
    }

    @Override
    public Object call() throws Exception {
        return fetcher.call();
    }
}
