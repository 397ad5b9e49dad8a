package com.evsanor.pressreader.android.search;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import app.navigation.ActivityFinder;
import searchlogic.SearchPresenter;

/** The search screen's box with its suggestions; its presenter runs the searches. */
public class SearchView extends LinearLayout {
    public final SearchAutoComplete input;
    public SearchPresenter searchPresenter;

    public SearchView(Context context) {
        super(context);
        input = new SearchAutoComplete(context);
        addView(input);
    }

    public Activity getActivity() {
        return ActivityFinder.getActivity(getContext());
    }

    public void collapseSuggestions() {
        input.dismissDropDown();
    }

    public String getQuery() {
        return input.getText().toString().trim();
    }

    public boolean isExpanded() {
        return isShown() && input.hasFocus();
    }

    /** Closes the suggestion list; clearFocus also leaves the input. */
    public void dismissSuggestions(boolean clearFocus) {
        input.dismissDropDown();
        if (clearFocus) input.clearFocus();
    }
}
