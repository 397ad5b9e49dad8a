/*
 * Lays out a single-line input field and a clear button in a row. The opened flag is set on the
 * field's first focus gain and cleared only in collapse. Thus onSearchOpened and onSearchClosed
 * fire once each per open and close. Every text change, including setText from clear or collapse,
 * reaches onQueryChanged. close and setIconified(true) both go through collapse.
 * setIconified(false) only asks for focus, and the focus listener then opens the search.
 */
package com.evsanor.pressreader.android.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

/**
 * A search box: an input field with a clear button. It opens when the field takes focus and reports
 * each text change, clear, open and close to its listener.
 */
public class SearchView extends LinearLayout {
    public interface Listener {
        void onQueryChanged(String query);

        void onSearchCleared();

        void onSearchClosed();

        void onSearchOpened();
    }

    public Listener listener;
    public final EditText input;
    private boolean opened;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        input = new EditText(context);
        input.setSingleLine(true);
        input.setHint(android.R.string.search_go);
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        ImageButton clear = new ImageButton(context);
        clear.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        clear.setOnClickListener(v -> {
            // setText fires onQueryChanged("") through the watcher before onSearchCleared runs.
            setText("");
            if (listener != null) listener.onSearchCleared();
        });
        addView(clear);
        input.setOnFocusChangeListener((v, hasFocus) -> {
            // Focus coming back while already open fires no second open event.
            if (hasFocus && !opened) {
                opened = true;
                if (listener != null) listener.onSearchOpened();
            }
        });
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires for text set in code as well as for typing.
                if (listener != null) listener.onQueryChanged(s.toString());
            }
        });
    }

    public void setText(String text) {
        input.setText(text);
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, so that case is skipped.
        if (imm != null) imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
    }

    /** Leaves search: hides the keyboard, drops the focus and, if asked, the text. */
    public void collapse(boolean clearText) {
        hideKeyboard();
        // Losing focus does not reset opened; only the check below does that.
        input.clearFocus();
        // When asked, onQueryChanged("") fires before onSearchClosed.
        if (clearText) setText("");
        // Collapsing a search that is not open tells the listener nothing.
        if (opened) {
            opened = false;
            if (listener != null) listener.onSearchClosed();
        }
    }

    public void close() {
        collapse(false);
    }

    public EditText getQueryEditText() {
        return input;
    }

    /** false opens the search (its field takes the focus), true closes it. */
    public void setIconified(boolean iconified) {
        if (iconified) close();
        else input.requestFocus();
    }
}
