package app.issues;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilters;

/** The publications filter of the search screen; bit 1 of the mask opens it downloaded-only, bit 2 with search on. */
public final class FilterState {
    public final androidx.lifecycle.h0_2<NewspaperFilter> filterLiveData = new androidx.lifecycle.h0_2<>();

    public FilterState(boolean downloadedOnly, boolean searchEnabled, int defaultsMask) {
        NewspaperFilter filter = NewspaperFilters.create();
        if ((defaultsMask & 1) == 0 && downloadedOnly) filter.mode = NewspaperFilter.Mode.Downloaded;
        filter.searchEnabled = (defaultsMask & 2) == 0 && searchEnabled;
        filterLiveData.l(filter);
    }
}
