/*
 * Fills a horizontal row with one card for each related article and hands card taps to a listener.
 * bind decides visibility and only then builds cards through bindStories, which wires each card
 * through bindCardClick. Rebinding starts from an empty container, so old cards never pile up.
 */
package com.evsanor.pressreader.android.reading.nativeflow.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evsanor.chinapress.android.R;

import java.util.List;

import app.article.Article;
import articlelist.ArticleBinder;
import feed.Story;

/** A scrolling row of cards for the stories related to an article; hidden when there are none. */
public class RelatedStoriesView extends FrameLayout {
    public interface Listener {
        /** The card's menu was tapped; sender is the tapped view. */
        void onArticleClick(Article article, View sender);

        void onArticleOpen(Article article);
    }

    public final ViewGroup storiesContainer;

    public RelatedStoriesView(Context context) {
        this(context, null);
    }

    public RelatedStoriesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here; the related_stories layout is inflated into this view, so the
     * container can only be found after inflating.
     */
    public RelatedStoriesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.related_stories, this);
        storiesContainer = findViewById(R.id.related_stories_container);
    }

    /** Shows one card per article, each cardWidth wide. */
    public final void bind(List<Article> articles, int cardWidth, Listener listener) {
        boolean any = articles != null && !articles.isEmpty();
        setVisibility(any ? VISIBLE : GONE);
        if (any) {
            bindStories(articles, cardWidth, listener);
        }
    }

    public void bindStories(List<Article> articles, int cardWidth, Listener listener) {
        // Clearing first makes a repeat bind replace the cards rather than add to them.
        storiesContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (Article article : articles) {
            // Inflating against the container without attaching gives the card layout params,
            // which the next line needs to set the width.
            View card = inflater.inflate(R.layout.related_story_card, storiesContainer, false);
            card.getLayoutParams().width = cardWidth;
            ArticleBinder.fill(card, article, 0, Story.IMAGE);
            bindCardClick(listener, article, card);
            storiesContainer.addView(card);
        }
    }

    public void bindCardClick(Listener listener, Article article, View card) {
        // The listener is called on every tap without a check, so callers pass a non-null one; the
        // menu view, not the card, is the sender.
        card.setOnClickListener(v -> listener.onArticleOpen(article));
        card.findViewById(R.id.related_contextMenu).setOnClickListener(v -> listener.onArticleClick(article, v));
    }
}
