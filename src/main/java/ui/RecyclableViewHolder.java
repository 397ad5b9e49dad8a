package ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A holder told by its BaseRecyclerAdapter when it is recycled, to let go of what it loaded. */
public abstract class RecyclableViewHolder extends RecyclerView.ViewHolder {
    public RecyclableViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void onRecycled();
}
