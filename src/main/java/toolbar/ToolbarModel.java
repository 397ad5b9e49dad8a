package toolbar;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** State behind a list toolbar: favourite ids, item selection, visibility and search mode, each pushed to its observers. */
public class ToolbarModel {
    public interface SelectionListener {
        void onSelectionChanged(List<Object> selected);
    }

    public final Set<String> favorites = new HashSet<>();
    public final wn.a_2<Set<String>> favoritesSubject = wn.a_2.r(favorites);
    public final List<Object> allItems = new ArrayList<>();
    public final List<Object> selectedItems = new ArrayList<>();
    public SelectionListener selectionListener;
    public boolean visible;
    public final wn.a_2<Boolean> visibility = wn.a_2.r(false);
    public final wn.a_2<Boolean> searchActive = wn.a_2.r(false);

    public void setSearchActive(boolean active) {
        searchActive.c(active);
    }
}
