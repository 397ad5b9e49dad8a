package com.evsanor.pressreader.android.publications.view;

/** The publications header row; its Listener hears a tap on the header's action. */
public final class PublicationsHeaderView {
    public interface Listener {
        void onHeaderAction();
    }
}
