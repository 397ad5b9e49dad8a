package com.evsanor.pressreader.android.publications.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

import jl.PopupMenu;
import layouts.ViewMode;
import popup.ActionPopup;

/** The toolbar over a publications list: its view mode and sort menus set the filter and tell the details listener. */
public class PublicationsListToolbar extends FrameLayout {
    public PopupMenu popup;
    public PopupMenu popupMenu;
    public ActionPopup sortPopup;
    public ViewMode viewMode = ViewMode.List;
    public NewspaperFilter filter;
    /** Run by the toolbar's back button (none: the click does nothing). */
    public kotlin.jvm.functions.Function0<kotlin.Unit> onBackClick;
    private DetailsListener detailsListener;

    public PublicationsListToolbar(Context context) {
        super(context);
    }

    public DetailsListener getDetailsListener() {
        return detailsListener;
    }

    public void setDetailsListener(DetailsListener listener) {
        detailsListener = listener;
    }

    public void applyFilter(NewspaperFilter filter) {
        this.filter = filter;
    }

    /** Told of a new view mode or filter; onDetailsChanged and onFilterSelected each default to the other. */
    public interface DetailsListener {
        void onViewModeChanged(ViewMode mode);

        default void onDetailsChanged(NewspaperFilter filter) {
            onFilterSelected(filter);
        }

        default void onFilterSelected(NewspaperFilter filter) {
            onDetailsChanged(filter);
        }
    }
}
