/*
 * Backs a ViewPager with one page per entry of images. instantiateItem inflates the article_image
 * layout, gets the entry's image source from ArticleHelpers through the PDF provider, and has
 * Glide load it; destroyItem removes the page. Each page view is its own key object.
 */
package gallery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.evsanor.chinapress.android.R;
import com.evsanor.pressreader.android.reading.simple.ArticleGallery;

import java.util.List;

import app.article.Article2;
import app.documents.PdfDocumentProvider;
import helpers.ArticleHelpers;

/** One page of the gallery per article image, each loaded when its page is made. */
public final class GalleryAdapter extends PagerAdapter {
    public final ArticleGallery gallery;
    public final List<Article2> images;
    public final PdfDocumentProvider provider;

    public GalleryAdapter(ArticleGallery gallery, List<Article2> images, PdfDocumentProvider provider) {
        this.gallery = gallery;
        this.images = images;
        this.provider = provider;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The layout's root must be an ImageView or this cast fails. With attachToRoot false, the
        // view takes the container's layout params without being added, so addView below attaches
        // it once.
        ImageView view = (ImageView) LayoutInflater.from(container.getContext()).inflate(R.layout.article_image, container, false);
        // Loads start only when the pager builds the page, not for all images up front.
        Glide.with(view).load(ArticleHelpers.getImageSource(provider, images.get(position))).into(view);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
