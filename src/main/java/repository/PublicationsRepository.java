package repository;

import com.evsanor.pressreader.android.core.catalog.Newspaper;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

import java.util.List;

import catalog.CatalogRepository;

/** The catalog's publications: by cid, or all that a filter finds. */
public final class PublicationsRepository {
    /** The title with the cid in the services' catalogs (of the named service when one is named), or null. */
    public Newspaper findNewspaper(String serviceName, String cid) {
        NewspaperFilter filter = new NewspaperFilter(NewspaperFilter.Mode.All, "", NewspaperFilter.Sort.Order);
        filter.cid = cid;
        for (Newspaper n : CatalogRepository.loadNewspapers(filter, false, false)) {
            if (cid.equals(n.cid) && (serviceName == null || serviceName.equals(n.serviceName))) return n;
        }
        return null;
    }

    /** Loads now, on the emitter's thread. */
    public List<Newspaper> loadNewspapers(NewspaperFilter filter, zm.v_2 emitter) {
        return CatalogRepository.loadNewspapers(filter, false, false);
    }
}
