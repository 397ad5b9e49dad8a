/*
 * Backs a ViewPager with one ImageView per article. The pager asks for a page by position, Glide
 * loads that article's url into it, and the page is removed from the container when the pager
 * drops it. The page view is itself the key object the pager keeps.
 */
package gallery;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.evsanor.pressreader.android.reading.simple.ArticleGallery;

import java.util.List;

import app.article.Article2;

/** One page a picture article in the gallery, its image loaded from the article's url. */
public final class ArticleImagesAdapter extends PagerAdapter {
    public final ArticleGallery gallery;
    public final List<Article2> articles;
    public final View.OnClickListener onClick;

    public ArticleImagesAdapter(ArticleGallery gallery, List<Article2> articles, View.OnClickListener onClick) {
        this.gallery = gallery;
        this.articles = articles;
        this.onClick = onClick;
    }

    @Override
    public int getCount() {
        return articles.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their own view, so identity matches what instantiateItem returns.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(container.getContext());
        // Every page shares this one listener, so it is not told which position was tapped.
        image.setOnClickListener(onClick);
        Glide.with(image).load(articles.get(position).url).into(image);
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key is the view added in instantiateItem, so removing it undoes that add.
        container.removeView((View) object);
    }
}
