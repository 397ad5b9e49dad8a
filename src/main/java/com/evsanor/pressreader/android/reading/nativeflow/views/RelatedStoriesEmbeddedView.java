/*
 * Related-story strip for embedding inside other scrolling content, where taps on story cards are
 * detected in onInterceptTouchEvent instead of by click listeners on the cards; bindCardClick is
 * therefore empty. The articles and listener passed to bindStories are kept so a tap can be mapped
 * to a card index and the article at that same index opened. Once a finger moves, the parent is
 * asked not to intercept, so horizontal drags stay with this view. onInterceptTouchEvent returns
 * false in every branch, so child views still receive each event.
 */
package com.evsanor.pressreader.android.reading.nativeflow.views;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import com.evsanor.chinapress.android.R;

import java.util.List;

import app.article.Article;
import ui.CacheUtils;

public class RelatedStoriesEmbeddedView extends RelatedStoriesView {
    /**
     * Set on each ACTION_DOWN and compared on ACTION_UP to tell taps from longer presses.
     */
    public long lastTouchDownTime;

    public List<Article> articles;
    public RelatedStoriesView.Listener clickListener;

    public RelatedStoriesEmbeddedView(Context context) {
        super(context);
    }

    public RelatedStoriesEmbeddedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RelatedStoriesEmbeddedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void bindStories(List<Article> articles, int cardStatus, RelatedStoriesView.Listener listener) {
        // Kept before the superclass builds the cards, because a tap opens articles.get(j) for the
        // j-th card, so card order must match list order.
        this.articles = articles;
        this.clickListener = listener;

        super.bindStories(articles, cardStatus, listener);
    }

    @Override
    public final void bindCardClick(RelatedStoriesView.Listener listener, Article article, View card) {
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                lastTouchDownTime = System.currentTimeMillis();
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                // Each move repeats the request, which lasts only for the current gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            }

            case MotionEvent.ACTION_UP: {
                // A short press counts as a tap on the story card under the finger, unless it hits the card's context menu
                if (System.currentTimeMillis() - lastTouchDownTime <= 500) {
                    Rect containerBounds = CacheUtils.getRelativeBounds(storiesContainer, this);

                    // Maps the touch into storiesContainer coordinates, counting the scroll
                    // position. Example: scrollX 300 and container left 16 turn a touch at x 100
                    // into 100 + 300 - 16 = 384. The container's parent must be a
                    // HorizontalScrollView, or the cast throws.
                    int offsetX = ((HorizontalScrollView) storiesContainer.getParent()).getScrollX() - containerBounds.left;
                    int offsetY = -containerBounds.top;
                    Point tapPoint = new Point((int) (ev.getX() + offsetX), (int) (ev.getY() + offsetY));

                    for (int j = 0; j < storiesContainer.getChildCount(); j++) {
                        ViewGroup card = (ViewGroup) storiesContainer.getChildAt(j);
                        // Only the horizontal range picks the card; the point's offset inside the
                        // card is then used to test the context menu's bounds.
                        if (tapPoint.x >= card.getLeft() && tapPoint.x <= card.getRight()) {
                            int x = tapPoint.x - card.getLeft();
                            int y = tapPoint.y - card.getTop();

                            View contextMenu = card.findViewById(R.id.related_contextMenu);
                            Rect menuBounds = CacheUtils.getRelativeBounds(contextMenu, card);

                            if (!menuBounds.contains(x, y)) {
                                // Requires bindStories to have run, since clickListener and
                                // articles are read here; the break stops at the first card that
                                // matches.
                                clickListener.onArticleOpen(articles.get(j));
                            }
                            break;
                        }
                    }
                }
                break;
            }

            default: {
                break;
            }
        }

        return false;
    }
}
