package com.evsanor.pressreader.android.reading.nativeflow;

/** How opaque the toolbar over a cover is: clear at the top, fully opaque once the cover has scrolled away. */
public class CoverScrollCallback {
    public int alphaFor(int scrollY, int coverHeight) {
        if (coverHeight <= 0) {
            return 255;
        }
        return Math.max(0, Math.min(255, scrollY * 255 / coverHeight));
    }
}
