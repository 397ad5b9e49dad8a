/*
 * create sets the article on a fresh instance and copies the context bundle into the arguments.
 * getViewModel moves the article into the fragment-scoped Model the first time it runs, so a
 * fragment recreated after a configuration change finds the article there even though its own
 * field is empty. onCreateView builds a padded text view inside a white ScrollView from the
 * headline and the body.
 */
package articles;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.article.Article;
import app.article.TextBlock;
import app.base.ReaderFragment;

/** An article as text: headline and body; the article lives in the screen's view model, so it outlasts a configuration change. */
public final class ArticleDetailsFragment extends ReaderFragment {
    /**
     * Obtained through ViewModelProvider(this), so it outlives recreation of this fragment.
     */
    public static final class Model extends ViewModel {
        private Article article;

        public Article getArticle() {
            return article;
        }
    }

    /**
     * Only create sets this; an instance recreated by the system has it null.
     */
    private Article article;

    /** The screen for the article; articleContext (may be null) is kept as its arguments. */
    public static ArticleDetailsFragment create(Article article, Bundle articleContext) {
        ArticleDetailsFragment fragment = new ArticleDetailsFragment();
        fragment.article = article;
        // The copy keeps later changes to the caller's bundle out of the arguments; null gives an
        // empty bundle.
        fragment.setArguments(articleContext != null ? new Bundle(articleContext) : new Bundle());
        return fragment;
    }

    public Model getViewModel() {
        Model model = new ViewModelProvider(this).get(Model.class);
        // Only an empty model is filled. On the first call the model takes the article; after
        // recreation the field is null but the model already holds the article, so it is kept.
        if (model.article == null) model.article = article;
        return model;
    }

    public Bundle getArticleContext() {
        return getArgs();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Article shown = getViewModel().getArticle();
        TextView text = new TextView(inflater.getContext());
        // 16 dp in pixels, for example 32 px at density 2.0.
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        StringBuilder body = new StringBuilder();
        if (shown != null) {
            // The headline is followed by a blank line; bodyText wins over textLines, and each
            // text line ends with a newline.
            TextBlock headline = shown.getHeadline(true);
            if (headline != null) body.append(headline.text).append("\n\n");
            if (shown.bodyText != null) body.append(shown.bodyText.text);
            else if (shown.textLines != null) for (TextBlock line : shown.textLines) body.append(line.text).append('\n');
        }
        text.setText(body);
        ScrollView scroll = new ScrollView(inflater.getContext());
        scroll.setBackgroundColor(0xFFFFFFFF);
        scroll.addView(text);
        return scroll;
    }
}
