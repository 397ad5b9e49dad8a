/*
 * Stacks a prompt, a PagesView page picker and a ListView of the menu's actions. The constructor
 * points the picker's listener at a MultiActionListener over the items and seeds the picker with
 * selectedId. It then loads the issue's pages and calls the listener once with the starting set.
 * updateSelection stores the latest set in selectedPages.
 */
package com.evsanor.pressreader.android.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evsanor.chinapress.android.R;
import com.evsanor.pressreader.android.core.Service;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.article.Issue;
import app.callbacks2.MultiActionListener;
import ej.ArticleSelection;
import menu.MenuAdapter;
import menu.MenuItem2;

/** The article menu's page set maker: pick pages of the issue, then one of the actions for them (enabled once a page is picked). */
public final class CreatePageSetContextView extends LinearLayout {
    /** Hears the page set view's outcome. */
    public interface Listener {
    }

    public final TextView selectionLabel;
    public final PagesView pageSelector;
    public final MenuAdapter actionsAdapter;
    /**
     * An immutable empty set until updateSelection gives a real one.
     */
    public Set<Integer> selectedPages = Collections.emptySet();

    public CreatePageSetContextView(Context context, List<MenuItem2> items, Issue issue, int selectedId, ArticleSelection selection,
                                    Listener listener, Service service, boolean includeCancel) {
        super(context);
        setOrientation(VERTICAL);
        selectionLabel = new TextView(context);
        selectionLabel.setText(R.string.select_page);
        pageSelector = new PagesView(context, null);
        actionsAdapter = new MenuAdapter(context, items);
        ListView actions = new ListView(context);
        actions.setAdapter(actionsAdapter);
        addView(selectionLabel);
        addView(pageSelector);
        addView(actions);
        // Set before the pages are loaded, but neither setSelectedPages nor setIssue calls it,
        // which is why it is called by hand below.
        pageSelector.listener = new MultiActionListener(this, items, 0);
        Set<Integer> initial = new HashSet<>();
        // A negative id, for example -1, starts with no page picked.
        if (selectedId >= 0) initial.add(selectedId);
        pageSelector.setSelectedPages(initial);
        // With no issue the picker stays empty.
        if (issue != null) pageSelector.setIssue(issue.getId());
        // Gives the listener the starting selection, so the actions open in the state that matches
        // it.
        pageSelector.listener.onSelectionChanged(initial);
    }

    public void updateSelection(Set<Integer> selectedIndex) {
        selectedPages = selectedIndex;
    }
}
