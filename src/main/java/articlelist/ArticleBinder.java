package articlelist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evsanor.chinapress.android.R;

import app.article.Article;
import app.article.TextBlock;
import feed.Story;
import listeners.ArticleListener;

/** Fills an article preview view (title, summary, image), opens the article on a click and bookmarks it on a long press. */
public final class ArticleBinder {
    public static final ArticleBinder INSTANCE = new ArticleBinder();

    /** Binds the whole item view with title, summary and image; the holder sets its own click. */
    public static void bindStory(ArticleListener listener, View view, Article article) {
        fill(view, article, Integer.MAX_VALUE, Story.IMAGE | Story.SUMMARY);
    }

    public final void bindArticle(ArticleListener listener, View view, Article article, int layout) {
        bindArticleAt(listener, view, article, Integer.MAX_VALUE, layout);
    }

    /** As bindArticle, with the summary cut to maxLines lines. */
    public final void bindArticleAt(ArticleListener listener, View view, Article article, int maxLines, int layout) {
        fill(view, article, maxLines, layout);
        view.setOnClickListener(v -> listener.onArticleSelected(article));
        view.setOnLongClickListener(v -> {
            listener.onArticleClick(article, v);
            return true;
        });
    }

    public static void fill(View view, Article article, int maxLines, int layout) {
        TextView title = view.findViewById(R.id.article_title);
        if (title != null) {
            TextBlock block = article.getTitle(true);
            title.setText(block != null && block.text != null ? block.text : article.getDisplayName());
        }
        TextView summary = view.findViewById(R.id.article_summary);
        if (summary != null) {
            boolean shown = (layout & Story.SUMMARY) != 0;
            summary.setVisibility(shown ? View.VISIBLE : View.GONE);
            if (shown) {
                summary.setMaxLines(maxLines);
                summary.setText(article.getPreviewText());
            }
        }
        ImageView image = view.findViewById(R.id.article_image);
        if (image != null) {
            boolean shown = (layout & Story.IMAGE) != 0 && article.image != null;
            image.setVisibility(shown ? View.VISIBLE : View.GONE);
            if (shown) {
                Glide.with(image).load(article.image.getUrl()).into(image);
            }
        }
    }
}
