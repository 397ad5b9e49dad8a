/*
 * Holds a feed row whose whole item view is the headline text view, kept for binding.
 */
package viewholder;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A feed row: the article's headline. */
public class FeedViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;

    public FeedViewHolder(TextView title) {
        super(title);
        this.title = title;
    }
}
