/*
 * Adapts the categories view callback onto a HubPresenter by reading its listener field each time
 * an event fires.
 */
package app.hub.listeners;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.publications.view.CategoriesView;

import app.catalog.Category;

/**
 *  Forwards category filter changes to the presenter's listener, if one is set.
 */
public final class CategoryFilterListener implements CategoriesView.Listener {

    public final HubPresenter presenter;

    public CategoryFilterListener(HubPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onFilterChanged(Category category, NewspaperFilter filter) {
        // Because listener is read per change, one set or cleared after construction takes effect.
        // When it is null, the change is dropped.
        if (presenter.listener != null) {
            presenter.listener.onFilterChanged(category, filter);
        }
    }
}
