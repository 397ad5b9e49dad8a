package app.navigation;

import android.app.Activity;
import android.content.Context;

import feedback.FeedbackHelper;

/** Opens the feedback email, with the given text, from a context that is an activity. */
public final class Navigator {
    public static final Navigator INSTANCE = new Navigator();

    public void open(Context context, String text) {
        if (context instanceof Activity) FeedbackHelper.openFeedback((Activity) context, text);
    }
}
