package com.evsanor.pressreader.android.flow.base;

import android.view.View;

import app.base.ReaderFragment;
import app.bus.EventBus;
import com.evsanor.pressreader.android.core.RouterFragment;
import reading.ReadingAction;

/** A screen of the reading flow (articles as text); its toolbar shows and hides on taps, and its actions go to the reader as ReadingAction events. */
public class FlowFragment extends ReaderFragment {
    public androidx.recyclerview.widget.RecyclerView recyclerView;
    public static final int DEFAULT_STATE = 0;
    private final Controller controller = new Controller();

    /** Shows and hides the flow's toolbar. */
    public static final class Controller {
        public View toolbar;

        public void toggle() {
            if (toolbar != null) toolbar.setVisibility(toolbar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    public Controller getController() {
        return controller;
    }

    /** The action with its anchor view; bit 2 of mask leaves the view out. */
    public static void showReadingAction(FlowFragment fragment, ReadingAction.ReadingActionType type, View view, int mask, Object unused) {
        fragment.showReadingAction(type, (mask & 2) != 0 ? null : view);
    }

    public void showReadingAction(ReadingAction.ReadingActionType type, View view) {
        EventBus.INSTANCE.post(new ReadingAction(type, view));
    }

    /** Closes the reading flow this screen belongs to. */
    public void onCloseClicked() {
        RouterFragment router = getRouterFragment();
        if (router != null) router.closeFlow();
        else finish();
    }

    public jl.PopupMenu popupMenu;
    /** The flow's overflow menu: its items, dropped from the toolbar. */
    public final java.util.List<menu.MenuItem2> menuItems = new java.util.ArrayList<>();

    public java.util.List<menu.MenuItem2> getMenuItems() {
        return menuItems;
    }

    public View getMenuAnchor() {
        return controller.toolbar;
    }

    public static void performAction$default(FlowFragment fragment, ReadingAction.ReadingActionType type, View view, int mask, Object unused) {
        showReadingAction(fragment, type, view, mask, unused);
    }
}
