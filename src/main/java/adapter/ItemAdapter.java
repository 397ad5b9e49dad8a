package adapter;

import androidx.recyclerview.widget.RecyclerView;

import items.ListItem;

import java.util.ArrayList;
import java.util.List;

/** A list adapter over feed entries; getItem gives the entry at an adapter position. */
public abstract class ItemAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final List<ListItem> items = new ArrayList<>();

    public ListItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
