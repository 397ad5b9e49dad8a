package com.evsanor.pressreader.android.newspaperview;

/** What a page zoom control can do from where it stands. */
public enum PageAction {
    ZoomIn, ZoomOut, NextPage, PreviousPage
}
