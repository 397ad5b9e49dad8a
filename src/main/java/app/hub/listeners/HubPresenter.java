package app.hub.listeners;

import app.catalog.Category;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.publications.model.HubItem;

/** Presents the hub rows and hands their user actions on to the screen's listener, when one is set. */
public class HubPresenter {
    public interface Listener {
        void onFilterChanged(Category category, NewspaperFilter filter);

        void onFirstItemSelected(HubItem.Newspaper item);
    }

    public Listener listener;
}
