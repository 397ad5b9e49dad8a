package app.search;

import com.evsanor.pressreader.android.core.catalog.Newspaper;
import com.evsanor.pressreader.android.publications.model.HubItem;

import java.util.ArrayList;
import java.util.List;

/** Titles as hub cells: supplements with their issue date, regional editions told apart by title only. */
public final class EditionItemsMapper implements cn.h_2<List<Newspaper>, List<HubItem.Newspaper>> {
    public final boolean regional;

    public EditionItemsMapper(boolean regional) {
        this.regional = regional;
    }

    @Override
    public List<HubItem.Newspaper> apply(List<Newspaper> newspapers) {
        List<HubItem.Newspaper> items = new ArrayList<>(newspapers.size());
        for (Newspaper newspaper : newspapers) items.add(new HubItem.Newspaper(newspaper, true, true, !regional, false));
        return items;
    }
}
