package ui;

import androidx.recyclerview.widget.RecyclerView;

/** Adapter that tells RecyclableViewHolders when they are recycled. */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder instanceof RecyclableViewHolder) {
            ((RecyclableViewHolder) holder).onRecycled();
        }
    }
}
