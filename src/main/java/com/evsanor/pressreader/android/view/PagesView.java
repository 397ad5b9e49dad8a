package com.evsanor.pressreader.android.view;

import java.util.Set;

/** The page thumbnails of an issue; in selection mode the chosen page indexes go to the listener. */
public final class PagesView {
    public interface SelectionListener {
        void onSelectionChanged(Set<Integer> selected);
    }
}
