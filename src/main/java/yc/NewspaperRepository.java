package yc;

import com.evsanor.pressreader.android.core.catalog.Newspaper;

/** Loads a catalog title by cid (the edition cache, cache.EditionCache), empty when the catalog lacks it. */
public interface NewspaperRepository {
    zm.u_2<app.account.Optional<Newspaper>> getNewspaper(String cid);
}
