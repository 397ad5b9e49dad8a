package com.evsanor.pressreader.android.newspaperview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import com.evsanor.chinapress.android.R;

import app.bus.EventBus;
import reading.ReadingAction;

/**
 * The reader's navigation panel: its buttons post their reading actions on the event bus. It slides
 * out to the left with the first pages as they scroll, opens again and, after the user let go of
 * it, snaps open or collapsed.
 */
public class NewspaperViewNavigationPanel extends FrameLayout {
    public static final long ANIMATION_MS = 250L;
    public app.library.Issue item;
    public boolean touching;
    public boolean scrollRequested;
    public final List<View> actionViews = new ArrayList<>();
    private final Map<ReadingAction.ReadingActionType, View> actions = new EnumMap<>(ReadingAction.ReadingActionType.class);
    private boolean autoScroll = true;

    public NewspaperViewNavigationPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        PageViewToolbar.bind(this, R.id.tools_back, new NavigationBackMoreListener(this, 0));
        PageViewToolbar.bind(this, R.id.tools_more, new NavigationBackMoreListener(this, 1));
        PageViewToolbar.bind(this, R.id.tools_page_view, new NavigationBackPageViewListener(this, 1));
        PageViewToolbar.bind(this, R.id.tools_radio, new NavigationRadioTextListener(this, 0));
        PageViewToolbar.bind(this, R.id.tools_text_view, new NavigationRadioTextListener(this, 1));
        PageViewToolbar.bind(this, R.id.tools_favorite, view -> performAction(ReadingAction.ReadingActionType.Favorites));
        action(ReadingAction.ReadingActionType.PageView, R.id.tools_page_view);
        action(ReadingAction.ReadingActionType.TextView, R.id.tools_text_view);
        action(ReadingAction.ReadingActionType.Radio, R.id.tools_radio);
        action(ReadingAction.ReadingActionType.Favorites, R.id.tools_favorite);
        action(ReadingAction.ReadingActionType.FontIncrease, R.id.tools_font_increase);
        action(ReadingAction.ReadingActionType.FontDecrease, R.id.tools_font_decrease);
        action(ReadingAction.ReadingActionType.More, R.id.tools_more);
    }

    private void action(ReadingAction.ReadingActionType type, int id) {
        View view = findViewById(id);
        if (view != null) {
            actions.put(type, view);
            actionViews.add(view);
        }
    }

    public void setActionVisibility(ReadingAction.ReadingActionType type, boolean visible) {
        View view = actions.get(type);
        if (view != null) view.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setIsFavorite(boolean favorite) {
        View view = actions.get(ReadingAction.ReadingActionType.Favorites);
        if (view != null) view.setSelected(favorite);
    }

    public void setNavigationActive(boolean active) {
        setPageViewActive(active);
    }

    public void setItem(app.library.Issue issue) {
        item = issue;
        setTitle(issue.getTitle());
        // The calendar shows the issue's month until the title's latest issues come.
        if (getCalendarView() != null) getCalendarView().setData(issue.getIssueDate(), new ArrayList<>(), null, true);
    }

    public void setTitle(String title) {
        TextView view = findViewById(R.id.tools_title);
        if (view != null) view.setText(title);
    }

    public View getMoreView() {
        return findViewById(R.id.tools_more);
    }

    public com.evsanor.pressreader.android.view.CalendarView getCalendarView() {
        return findViewById(R.id.tools_calendar);
    }

    /** The calendar offers the title's latest issues once they are loaded. */
    public void bindLatestIssues(app.issues.LatestIssuesRepository issues) {
        if (item == null) return;
        app.library.Issue issue = item;
        issues.observeIssues(new zn.h_2<>(app.di4.AppContainer.getInstance().getServiceManager().findService(issue.getServiceName()), issue.getCid()), resource -> {
            handleResource(this, resource);
            return zn.m_2.a;
        });
    }

    public static void handleResource(NewspaperViewNavigationPanel panel, app.account.Resource<List<com.evsanor.pressreader.android.core.catalog.Newspaper>> resource) {
        List<com.evsanor.pressreader.android.core.catalog.IssueDateInfo> dates = new ArrayList<>();
        if (resource.data != null) {
            for (com.evsanor.pressreader.android.core.catalog.Newspaper title : resource.data) dates.add(new com.evsanor.pressreader.android.core.catalog.IssueDateInfo(title));
        }
        if (panel.item != null && panel.getCalendarView() != null) {
            panel.getCalendarView().setData(panel.item.getIssueDate(), dates, null, true);
            panel.getCalendarView().refresh();
        }
    }

    /** How far the panel slides out: its own width. */
    public float getMaxWidth() {
        return getWidth();
    }

    public void setAutoScrollEnabled(boolean enabled) {
        autoScroll = enabled;
    }

    /** Moves with the first pages by this part of its width: 0 open, -1 gone as they move left. */
    public void setScrollProgress(float progress) {
        setTranslationX(Math.max(-1f, Math.min(0f, progress)) * getMaxWidth());
    }

    /** Follows the pages' scroll by dx, unless the user holds the panel or auto scroll is off. */
    public void scrollBy(float dx) {
        if (!autoScroll || touching) return;
        setTranslationX(Math.max(-getMaxWidth(), Math.min(0f, getTranslationX() + dx)));
    }

    public void open(boolean animated, int delay) {
        slideTo(0f, animated, delay);
    }

    public void collapse() {
        slideTo(-getMaxWidth(), true, 0);
    }

    /** The user let go: the panel snaps to the nearer of open and collapsed. */
    public void onTouchReleased() {
        if (getTranslationX() < -getMaxWidth() / 2) collapse();
        else open(true, 0);
    }

    private void slideTo(float x, boolean animated, int delay) {
        animate().cancel();
        if (animated) animate().translationX(x).setStartDelay(delay).setDuration(ANIMATION_MS).start();
        else setTranslationX(x);
    }

    public void performAction(ReadingAction.ReadingActionType type) {
        EventBus.INSTANCE.post(new ReadingAction(type, null));
    }

    /** Page view (activated) or text view: the buttons' state lists show which. */
    public void setPageViewActive(boolean active) {
        setActivated(active);
    }
}
