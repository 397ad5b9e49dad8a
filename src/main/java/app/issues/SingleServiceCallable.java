package app.issues;

import androidx.core.util.Pair;
import java.util.List;
import java.util.concurrent.Callable;
import runtime.Holder;

/** IssueDatesFetcher for a Pair key (KeyedCatalogMapper): issue dates of one CID up to lastDate. */
public final class SingleServiceCallable implements Callable {
    public final IssueDatesFetcher fetcher;

    public SingleServiceCallable(List cids, Pair key, boolean limited, LatestIssuesRepository repository, Holder lastDate) {
        mo.z_2 endDate = new mo.z_2<>();
        endDate.a = lastDate.value;
        fetcher = new IssueDatesFetcher(cids, new zn.h_2<>(key.first, key.second), limited, repository, endDate);
    }

    @Override
    public Object call() throws Exception {
        return fetcher.call();
    }
}
