package textstyle;

import android.graphics.Typeface;
import android.widget.TextView;

/** Shows a title in the given Typeface style (Typeface.NORMAL, BOLD, ITALIC, BOLD_ITALIC). */
public final class TitleFormatter {
    public static void format(TextView view, String title, int style) {
        view.setText(title);
        view.setTypeface(Typeface.create(view.getTypeface(), style), style);
    }
}
