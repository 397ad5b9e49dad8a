package callbacks;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.TextView;

import binding.BindingUtils;
import com.evsanor.pressreader.android.core.catalog.Newspaper;
import search.ArticleMenuFragment;

/**
 * Result of loading a newspaper's masthead for an ArticleMenuFragment's title (kind 7, the only
 * kind): the image replaces the title text; on failure the newspaper's title is shown.
 */
public final class ConsumerDispatcher implements io.reactivex.rxjava3.functions.BiConsumer<Bitmap, Throwable> {
    private final ArticleMenuFragment fragment;
    private final Newspaper newspaper;

    public ConsumerDispatcher(Object target, Object value, int kind) {
        fragment = (ArticleMenuFragment) target;
        newspaper = (Newspaper) value;
    }

    @Override
    public void accept(Bitmap image, Throwable error) {
        TextView title = fragment.titleView;
        if (title == null) return;
        if (image != null) {
            title.setText(null);
            title.setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(title.getResources(), image), null, null, null);
        } else {
            BindingUtils.setText(title, "", newspaper.title);
        }
    }
}
