package screens;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

/** A comment entry whose send row clicks its submit button. */
public class CommentSubmitView extends LinearLayout {
    public final Button submitButton;

    public CommentSubmitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        submitButton = new Button(context);
        submitButton.setText(android.R.string.ok);
        addView(submitButton);
    }
}
