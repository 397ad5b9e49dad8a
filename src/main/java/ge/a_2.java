package ge;

import app.di4.AppContainer;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.Newspaper;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilters;
import java.util.Collections;
import java.util.List;

/** Searches a service's catalog titles by text, a page at a time. */
public final class a_2 {
    /** Result order: best match (rate) or newest issue first. */
    public enum b_2 { Relevance, Date }

    public final c_2 paging;

    public a_2(c_2 paging) {
        this.paging = paging;
    }

    private final repository.PublicationsRepository publications = new repository.PublicationsRepository();

    /** The catalog's publications, to look the found titles up by cid. */
    public repository.PublicationsRepository getValue() {
        return publications;
    }

    /** The page of titles matching text from offset, in sorting's order. */
    public zm.u_2<List<Newspaper>> searchPublications(Service service, String text, int offset, b_2 sorting) {
        NewspaperFilter filter = NewspaperFilters.forServices(Collections.singletonList(service));
        filter.text = text;
        filter.searchEnabled = true;
        filter.setSort(sorting == b_2.Date ? NewspaperFilter.Sort.Date : NewspaperFilter.Sort.Rate);
        return AppContainer.getInstance().getEditionCache().getNewspapers(filter).F(vn.a_2.c)
                .t(list -> list.subList(Math.min(offset, list.size()), Math.min(offset + paging.pageSize, list.size())));
    }
}
