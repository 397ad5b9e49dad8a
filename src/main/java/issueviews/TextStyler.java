/*
 * Puts a text into a TextView with the first occurrence of the title in bold. A null or empty
 * title, or a title the text lacks, leaves the text plain.
 */
package issueviews;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.TextView;

/** Shows a text with the newspaper title in it set in bold. */
public final class TextStyler {
    public static final TextStyler INSTANCE = new TextStyler();

    public void applyStyle(String title, String text, TextView view) {
        SpannableString s = new SpannableString(text);
        // For example, the title "Times" in "The Times today" gives i = 4, so the span covers 4 to
        // 9.
        int i = title == null || title.isEmpty() ? -1 : text.indexOf(title);
        if (i >= 0) s.setSpan(new StyleSpan(Typeface.BOLD), i, i + title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(s);
    }
}
