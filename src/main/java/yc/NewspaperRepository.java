package yc;

import com.evsanor.pressreader.android.core.catalog.Newspaper;

/** Loads a catalog title by cid (the edition cache, cache.EditionCache). */
public interface NewspaperRepository {
    zm.u_2<Newspaper> getNewspaper(String cid);
}
