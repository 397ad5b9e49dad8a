/*
 * Wires the reader toolbar's buttons once its layout is inflated and offers setters that show,
 * hide or mark parts of it by id. onFinishInflate sets a click listener on each button the layout
 * has and keeps five image buttons in fields, so switchMode must only run after it has found the
 * text view button. The page view button and performAction post ReadingAction events on the shared
 * event bus; switchMode records the chosen mode and, for text view, posts that action as well.
 */
package com.evsanor.pressreader.android.newspaperview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsanor.chinapress.android.R;

import app.bus.EventBus;
import reading.ReadingAction;

/** The reader's page view toolbar: its buttons post their reading actions on the event bus. */
public class PageViewToolbar extends FrameLayout {
    public ImageView radioButton;
    public ImageView pageViewButton;
    public ImageView textViewButton;
    public ImageView playerButton;
    public ImageView bookmarkButton;

    public PageViewToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Ids that share a listener class differ only in the index passed with them.
        bind(R.id.tools_back, new ToolbarBackShareListener(this, 0));
        bind(R.id.tools_share, new ToolbarBackShareListener(this, 1));
        bind(R.id.tools_page_mode, new ToolbarPageModeBookmarksListener(this, 0));
        bind(R.id.tools_bookmark, new ToolbarPageModeBookmarksListener(this, 1));
        bind(R.id.tools_radio, new ToolbarRadioBackListener(this, 0));
        bind(R.id.tools_page_slider, new ToolbarSliderMoreListener(this, 0));
        bind(R.id.tools_more, new ToolbarSliderMoreListener(this, 1));
        bind(R.id.tools_title, new ToolbarSliderTitleListener(this, 1));
        bind(R.id.tools_text_view, new app.onboarding.ClickListener(this, 7));
        bind(R.id.tools_page_view, view -> performAction(ReadingAction.ReadingActionType.PageView, view));
        // These lookups follow the binding and give null for any id the inflated layout lacks.
        radioButton = findViewById(R.id.tools_radio);
        pageViewButton = findViewById(R.id.tools_page_view);
        textViewButton = findViewById(R.id.tools_text_view);
        playerButton = findViewById(R.id.tools_player);
        bookmarkButton = findViewById(R.id.tools_bookmark);
    }

    /**
     * A missing id is skipped, so one helper serves layouts with fewer parts; GONE also frees the
     * view's space in the layout.
     */
    static void show(View parent, int id, boolean visible) {
        View view = parent.findViewById(id);
        if (view != null) view.setVisibility(visible ? VISIBLE : GONE);
    }

    /** The page mode (single/double) button, offered in landscape only. */
    public void setDoublePageVisibility(boolean visible) {
        show(this, R.id.tools_page_mode, visible);
    }

    /** The page mode button shows double pages as activated. */
    public void setDoublePage(boolean doublePage) {
        View button = findViewById(R.id.tools_page_mode);
        // Double pages are shown through the activated state, which the button's state list draws,
        // rather than through selection.
        if (button != null) button.setActivated(doublePage);
    }

    public void updatePageMode(boolean doublePage) {
        setDoublePage(doublePage);
    }

    public void setButtonsVisible(boolean visible) {
        show(this, R.id.tools_buttons, visible);
    }

    public void setTopVisibility(boolean visible) {
        show(this, R.id.tools_top_panel, visible);
    }

    public void setBottomVisibility(boolean visible) {
        show(this, R.id.tools_bottom_panel, visible);
    }

    public void setItem(app.library.Issue issue) {
        setTitle(issue.getTitle());
    }

    public void setTitle(String title) {
        TextView view = findViewById(R.id.tools_title);
        if (view != null) view.setText(title);
    }

    /** Narrow screens without the drawer: the title gives its room to the buttons. */
    public void setupCompactMode() {
        show(this, R.id.tools_title, false);
    }

    /**
     * Package-visible and static so the navigation panel wires its own buttons with it; an absent
     * button gets no listener and no error.
     */
    static void bind(View parent, int id, OnClickListener listener) {
        View button = parent.findViewById(id);
        if (button != null) button.setOnClickListener(listener);
    }

    private void bind(int id, OnClickListener listener) {
        bind(this, id, listener);
    }

    /** The action, with the view it started from (anchor for its popup) or null. */
    public void performAction(ReadingAction.ReadingActionType type, View view) {
        // The view may be null when the action starts from code rather than from a tap.
        EventBus.INSTANCE.post(new ReadingAction(type, view));
    }

    public reading.ReadingAction.ViewMode mode;

    /** Shows the mode as chosen (text view selects its button and performs its action); onDone runs after. */
    public void switchMode(reading.ReadingAction.ViewMode mode, Runnable onDone) {
        this.mode = mode;
        // Selection is cleared whenever the mode is not text view, so switching back to page view
        // unmarks the button.
        textViewButton.setSelected(mode == reading.ReadingAction.ViewMode.TextView);
        // Only text view posts an action here, for example with the text view button as popup
        // anchor; page view posts nothing.
        if (mode == reading.ReadingAction.ViewMode.TextView) performAction(ReadingAction.ReadingActionType.TextView, textViewButton);
        // onDone runs at once in this call, after any post above.
        if (onDone != null) onDone.run();
    }
}
