package com.evsanor.pressreader.android.publications.view;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

import com.evsanor.pressreader.android.NewspaperView;

import java.lang.ref.WeakReference;

import app.article.Article;
import app.search.SearchViewModel2;
import translation.LanguageSelector;

/** The articles found by a search; a result can be opened translated into a chosen language. */
public class SearchResultsArticlesView extends FrameLayout {
    public WeakReference<SearchViewModel2> viewModelRef = new WeakReference<>(null);

    public SearchResultsArticlesView(Context context) {
        super(context);
    }

    /** Opens the reader on the article with the language to translate it into. */
    public void translateArticle(Article article, LanguageSelector.LanguageOption language) {
        Intent intent = new Intent(getContext(), NewspaperView.class);
        intent.putExtra("article_id", article.articleId);
        intent.putExtra("translate_to", language.language);
        getContext().startActivity(intent);
    }
}
