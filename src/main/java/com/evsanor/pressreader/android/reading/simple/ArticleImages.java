/*
 * Builds a vertical list of page images for an article, loading each through Glide from the source
 * ArticleHelpers picks for the provider and page. Each rebind clears the old images first, and the
 * list hides itself when no page qualifies.
 */
package com.evsanor.pressreader.android.reading.simple;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.List;

import app.article.Article2;
import app.documents.PdfDocumentProvider;
import helpers.ArticleHelpers;

/** The article's images other than the cover, one under another; a tap opens the gallery through the listener. */
public class ArticleImages extends LinearLayout {
    public interface ImageClickListener {
        void showArticleGallery(Article2 page);
    }

    public final bn.a_2 disposables = new bn.a_2();
    public ImageClickListener listener;

    public ArticleImages(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setListener(ImageClickListener listener) {
        this.listener = listener;
    }

    public void bind(List<Article2> pages, Article2 current, PdfDocumentProvider provider, int imageSize) {
        removeAllViews();
        for (Article2 page : pages) {
            // Skips the current page and pages without a usable width, which also keeps the height
            // calculation below from dividing by zero.
            if (page.equals(current) || page.size == null || page.size.width <= 0) {
                continue;
            }
            ImageView image = new ImageView(getContext());
            image.setAdjustViewBounds(true);
            // Height keeps the page's aspect ratio with integer division: imageSize 300 and an
            // 800x600 page give 300*600/800 = 225.
            image.setLayoutParams(new LayoutParams(imageSize, imageSize * page.size.height / page.size.width));
            image.setOnClickListener(v -> {
                if (listener != null) {
                    listener.showArticleGallery(page);
                }
            });
            Glide.with(image).load(ArticleHelpers.getImageSource(provider, page)).into(image);
            addView(image);
        }
        setVisibility(getChildCount() == 0 ? GONE : VISIBLE);
    }
}
