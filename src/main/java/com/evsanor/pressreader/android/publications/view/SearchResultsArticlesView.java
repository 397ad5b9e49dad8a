package com.evsanor.pressreader.android.publications.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.search.SearchViewModel2;

import java.lang.ref.WeakReference;

/** The article results of a search; its retry button asks the search again. */
public class SearchResultsArticlesView extends FrameLayout {
    public WeakReference<SearchViewModel2> viewModelRef = new WeakReference<>(null);

    public SearchResultsArticlesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
