package com.evsanor.pressreader.android.publications.view;

import app.catalog.Category;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

/** The hub's category chooser; its Listener hears the chosen category with the filter it selects. */
public final class CategoriesView {
    public interface Listener {
        void onFilterChanged(Category category, NewspaperFilter filter);
    }
}
