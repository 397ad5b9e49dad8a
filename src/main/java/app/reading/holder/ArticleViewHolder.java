/*
 * Creates the title and summary TextViews in the row's context and adds them title first, so in a
 * vertical row the title sits above the summary.
 */
package app.reading.holder;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A feed article row: headline over summary. */
public class ArticleViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final TextView summary;

    public ArticleViewHolder(LinearLayout row) {
        super(row);
        title = new TextView(row.getContext());
        summary = new TextView(row.getContext());
        row.addView(title);
        row.addView(summary);
    }
}
