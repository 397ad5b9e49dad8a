/*
 * Maps a list of Newspaper objects to a new list of HubItem.Newspaper entries in the same order,
 * stamping each one with the featured flag given at construction.
 */
package app.search;

import com.evsanor.pressreader.android.core.catalog.Newspaper;

import com.evsanor.pressreader.android.publications.model.HubItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NewspaperHubMapper implements cn.h_2 {
    public final boolean featured;

    @Override
    public Object apply(Object p1) {
        boolean featured = this.featured;
        List newspapers = (List) p1;
        Intrinsics.checkNotNullParameter(newspapers, "newspapers");
        // Pre-sizes the output to the input's size when it is a collection, else 10; an empty
        // input yields an empty list.
        int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(newspapers, 10);
        ArrayList destination = new ArrayList<>(capacity);
        for (Newspaper newspaper : (Iterable<Newspaper>) newspapers) {
            // A null element throws here, so the whole mapping fails rather than skipping it.
            Intrinsics.checkNotNullExpressionValue(newspaper, "it");
            // Every item gets true, the featured flag, false and false in that argument order. For
            // example, three newspapers with featured true give three items, each carrying true as
            // the third argument.
            destination.add(new HubItem.Newspaper(newspaper, true, featured, false, false));
        }

        return destination;
    }

    public NewspaperHubMapper(boolean featured) {
        super();
        this.featured = featured;
    }
}
