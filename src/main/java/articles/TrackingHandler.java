package articles;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Rows of an article list whose views are tracked when shown. */
public final class TrackingHandler {
    public static final class ImagesViewHolder extends RecyclerView.ViewHolder {
        public ImagesViewHolder(View itemView) {
            super(itemView);
        }
    }
}
