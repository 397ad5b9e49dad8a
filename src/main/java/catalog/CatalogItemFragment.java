package catalog;

import androidx.fragment.app.Fragment;

/** A catalog title's screen: whether its issue is among the selected ones, published on selectionSubject. */
public class CatalogItemFragment extends Fragment {
    public boolean selected;
    public final wn.a_2<Boolean> selectionSubject = new wn.a_2<>();

    public Boolean buildSelectionState() {
        return selected;
    }
}
