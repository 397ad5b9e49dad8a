/*
 * Builds article rows and fills them: createHolder makes a padded vertical row with the title size
 * and summary cap applied, and render puts an article's title and preview text on a holder.
 * Subclasses change the title size by overriding titleSize.
 */
package app.reading.renderer;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.article.Article;
import app.reading.holder.ArticleViewHolder;

/** Draws feed article rows; summaryLines caps the summary (0: whole), padding is in dp. */
public class PageRenderer {
    public final Context context;
    public final int summaryLines;
    public final int padding;

    public PageRenderer(Context context, int summaryLines, int padding) {
        this.context = context;
        this.summaryLines = summaryLines;
        this.padding = padding;
    }

    /** Headline size in sp. */
    protected float titleSize() {
        return 20;
    }

    public ArticleViewHolder createHolder(ViewGroup parent) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        // RecyclerView.LayoutParams let the row sit in a RecyclerView; it fills the width and
        // wraps its height.
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Converts dp to pixels by density and truncates, so padding 8 at density 1.5 gives 12 px
        // and at 2.75 gives 22 px.
        int px = (int) (padding * context.getResources().getDisplayMetrics().density);
        row.setPadding(px, px, px, px);
        ArticleViewHolder holder = new ArticleViewHolder(row);
        holder.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize());
        // Zero or a negative summaryLines leaves the summary unlimited.
        if (summaryLines > 0) holder.summary.setMaxLines(summaryLines);
        return holder;
    }

    public void render(ArticleViewHolder holder, Article article) {
        // A null title shows as an empty string.
        holder.title.setText(java.util.Objects.toString(article.getTitle(true), ""));
        holder.summary.setText(article.getPreviewText());
    }
}
