package app.viewholders;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/** A row of an item list. */
public class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View view) {
        super(view);
    }
}
