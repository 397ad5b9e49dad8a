/*
 * Shows server suggestions under the search box from a single adapter that both static handlers
 * fill or empty for a given view.
 */
package com.evsanor.pressreader.android.search;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import java.util.ArrayList;

import app.search.results.SuggestionResult;

/** The search box with server suggestions; answers for a query the reader has since changed are dropped. */
public class SearchAutoComplete extends AutoCompleteTextView {
    public final ArrayAdapter<String> suggestions;

    public SearchAutoComplete(Context context) {
        super(context);
        suggestions = new ArrayAdapter<>(context, android.R.layout.simple_dropdown_item_1line, new ArrayList<>());
        setAdapter(suggestions);
    }

    public static void showSuggestions(SearchAutoComplete view, CharSequence query, SuggestionResult result) {
        // Example: an answer for "par" that arrives after the box reads "pari" is dropped and the
        // current list stays.
        if (!query.toString().contentEquals(view.getText())) return;
        view.suggestions.clear();
        view.suggestions.addAll(result.suggestions);
        // The list is refilled even when detached; the dropdown only opens while the view is in a
        // window.
        if (view.isAttachedToWindow()) view.showDropDown();
    }

    public static void handleError(SearchAutoComplete view, CharSequence query, Throwable error) {
        dt.a_2.a(error);
        view.suggestions.clear();
    }
}
