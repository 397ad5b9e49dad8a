package com.evsanor.pressreader.android.newspaperview;

import android.view.View;

/** Redraws a page view on each tick of its render timer. */
public final class RenderController {
    public int frames;

    public void redraw(View view) {
        frames++;
        view.invalidate();
    }
}
