package app.lists;

import androidx.fragment.app.Fragment;
import app.viewholders.ItemViewHolder;

/** A list of items in a grid of SPAN_COUNT columns; its adapter is told once the first row's holder exists. */
public class ItemListFragment extends Fragment {
    public static final int SPAN_COUNT = 2;
    public Adapter adapter;

    public interface Adapter {
        void onHolderReady(ItemViewHolder holder);
    }
}
