package com.evsanor.pressreader.android.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import menu.MenuAdapter;

/** The bar shown while pages are picked for a page set: a label of the selection and the actions on it. */
public class CreatePageSetContextView extends LinearLayout {
    public final TextView selectionLabel;
    public final MenuAdapter actionsAdapter;
    public final Set<Integer> selection = new HashSet<>();

    public CreatePageSetContextView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        selectionLabel = new TextView(context);
        addView(selectionLabel);
        actionsAdapter = new MenuAdapter(context, new ArrayList<>());
        ListView actions = new ListView(context);
        actions.setAdapter(actionsAdapter);
        addView(actions);
    }

    public void updateSelection(Set<Integer> selected) {
        selection.clear();
        selection.addAll(selected);
    }
}
