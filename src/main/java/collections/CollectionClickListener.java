package collections;

import app.di4.AppContainer;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;

/** A tapped collection opens its feed from the picker's activity, and the picker closes. */
public final class CollectionClickListener {
    public final CollectionsFragment fragment;

    public CollectionClickListener(CollectionsFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(Object item) {
        if (item instanceof Collection) {
            Collection c = (Collection) item;
            AppContainer.getInstance().getActivityFinder().open(fragment.getActivity(), null, c, c.name, 0);
            // The picker closes over the opened collection.
            if (fragment.getParentFragment() instanceof com.evsanor.pressreader.android.core.RouterFragment) {
                ((com.evsanor.pressreader.android.core.RouterFragment) fragment.getParentFragment()).dismissDialog();
            }
        }
    }
}
