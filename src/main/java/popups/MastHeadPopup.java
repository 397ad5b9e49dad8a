/*
 * Builds a popup whose content is a horizontal row (the LinearLayout default) holding a logo image
 * followed by a text view, with the popup sized to wrap that row.
 */
package popups;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evsanor.chinapress.android.R;

/** A publication's masthead: its logo, or its title while there is no logo file. */
public class MastHeadPopup extends PopupWindow {
    public MastHeadPopup(Context context) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        ImageView logo = new ImageView(context);
        // These ids let callers find the logo and text views inside the content view and fill them
        // in.
        logo.setId(R.id.mast_head_logo);
        TextView text = new TextView(context);
        text.setId(R.id.mast_head_text);
        content.addView(logo);
        content.addView(text);
        setContentView(content);
        // Wrap-content sizing makes the popup take the row's measured size rather than a fixed
        // size.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
