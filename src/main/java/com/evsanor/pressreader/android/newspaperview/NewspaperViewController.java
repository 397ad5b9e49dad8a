package com.evsanor.pressreader.android.newspaperview;

import android.app.Activity;

/** The reading screen's controller: finished once its screen is finishing. */
public final class NewspaperViewController {
    public static int pageLimit;
    public final Activity screen;

    public NewspaperViewController(Activity screen) {
        this.screen = screen;
    }

    public boolean isFinished() {
        return screen.isFinishing();
    }
}
