/*
 * Declares what a page zoom component offers its callers: page count, current and selected page,
 * scale and offset, mapping a position to a page, zoom and scroll checks, and hide, refresh and
 * reset.
 */
package com.evsanor.pressreader.android.newspaperview;

public interface PageZoomController {
    boolean canZoomTo(float value);

    boolean canScrollTo(float value);

    void hide();

    int getCurrentPage();

    PageAction[] getAvailableActions();

    float getOffset();

    int getPageCount();

    int getSelectedPage();

    boolean isLayoutReady();

    boolean isVisible();

    boolean isZoomed();

    void refresh();

    void reset();

    float getScale();

    int getPageAt(float position);

    float getMaxOffset(boolean forward);

    int getNextPage(float position);

    int getPreviousPage(float position);
}
