package collections;

import app.di4.AppContainer;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;

/** A tapped collection opens its feed from the picker's activity. */
public final class CollectionClickListener {
    public final CollectionsFragment fragment;

    public CollectionClickListener(CollectionsFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(Object item) {
        if (item instanceof Collection) {
            Collection c = (Collection) item;
            AppContainer.getInstance().getActivityFinder().open(fragment.getActivity(), c.id, c, c.name, 0);
        }
    }
}
