package widget;

import android.content.Context;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.widget.TextView;

/** Link clicks for a text view; in a text without links, plain links of the kinds in linkMask (Linkify) become clickable. */
public class ClickableMovementMethod extends LinkMovementMethod {
    private final int linkMask;

    public ClickableMovementMethod(Context context, int linkMask) {
        this.linkMask = linkMask;
    }

    @Override
    public void initialize(TextView widget, Spannable text) {
        super.initialize(widget, text);
        // Linkify would drop the links the text already has.
        if (text.getSpans(0, text.length(), URLSpan.class).length == 0) {
            Linkify.addLinks(text, linkMask);
        }
    }
}
