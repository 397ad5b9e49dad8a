package holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A holder that only holds its view. */
public final class SimpleViewHolder extends RecyclerView.ViewHolder {
    public SimpleViewHolder(View itemView) {
        super(itemView);
    }
}
