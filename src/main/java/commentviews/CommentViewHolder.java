package commentviews;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A comment row; its progress shows while an action on the comment runs. */
public class CommentViewHolder extends RecyclerView.ViewHolder {
    public final View progress;

    public CommentViewHolder(View itemView, View progress) {
        super(itemView);
        this.progress = progress;
    }

    public void hideProgress() {
        progress.setVisibility(View.GONE);
    }
}
