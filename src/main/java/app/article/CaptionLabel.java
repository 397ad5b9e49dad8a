/*
 * Holds a caption string with its first character upper-cased, together with line rectangles and a
 * text width that other code fills in. One Paint is shared by every instance.
 */
package app.article;

import android.graphics.Paint;
import android.graphics.Rect;

import java.util.ArrayList;

public final class CaptionLabel {
    public final ArrayList<Rect> lines = new ArrayList<>();
    public final static Paint sharedPaint = new Paint();
    public float textWidth;
    public String text;

    /**
     * A null string is treated as empty. "hello" becomes "Hello", a single "a" becomes "A", and ""
     * stays "".
     */
    public CaptionLabel(String str) {
        if (str == null) str = "";
        text = str;
        if (text.length() > 0) {
            if (text.length() > 1)
                text = text.substring(0, 1).toUpperCase() + text.substring(1);
            else
                text = text.toUpperCase();
        }
    }
}
