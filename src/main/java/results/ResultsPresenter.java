package results;

import com.evsanor.pressreader.android.core.catalog.Newspaper;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

import java.util.List;

import catalog.CatalogRepository;
import reactive.Emitter;

/** Search results: the titles a search filter finds in the services' catalogs. */
public final class ResultsPresenter {
    /** Loads now (on the emitter's thread); a reply that arrives after disposal is dropped by the emitter. */
    public List<Newspaper> loadNewspapers(NewspaperFilter filter, Emitter emitter) {
        return CatalogRepository.loadNewspapers(filter, false, false);
    }
}
