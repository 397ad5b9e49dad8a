package links;

import android.text.SpannableString;
import android.widget.TextView;

import com.evsanor.pressreader.android.view.URLSpanNoUnderline;

/** Shows the links in a text view's text without underline. */
public final class LinkStyler {

    private LinkStyler() {
    }

    public static void apply(TextView view) {
        SpannableString text = new SpannableString(view.getText());
        URLSpanNoUnderline.removeUnderline(text);
        view.setText(text);
    }
}
