/*
 * Stacks a spinner, a message and a retry button, and every state goes through show. show sets
 * each child's visibility and the view's own. The whole view is gone unless it is loading or has a
 * message. setStatus maps an account Resource onto these states and keeps it for getStatus.
 */
package com.evsanor.pressreader.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evsanor.chinapress.android.R;

/** A screen's loading state: a spinner while loading, or a message with a retry button. */
public class LoadingStatusView extends LinearLayout {
    public final ProgressBar progress;
    public final TextView message;
    /**
     * Only shown here; a caller attaches what a tap does.
     */
    public final Button button;

    public LoadingStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        progress = new ProgressBar(context);
        message = new TextView(context);
        message.setGravity(Gravity.CENTER);
        button = new Button(context);
        button.setText(R.string.btn_retry);
        addView(progress);
        addView(message);
        addView(button);
        // Starts hidden until a state is set.
        show(false, null, false);
    }

    public void showLoading(String text) {
        show(true, text, false);
    }

    /** An empty result: its text, no spinner and no retry. */
    public void showEmpty(String text) {
        show(false, text, false);
    }

    public void showError(String text) {
        show(false, text, true);
    }

    private app.account.Resource<?> status;

    public app.account.Resource<?> getStatus() {
        return status;
    }

    /** Spinner while loading, the message with retry on error, nothing otherwise. */
    public void setStatus(app.account.Resource<?> status) {
        this.status = status;
        // Loading with no text shows the spinner alone.
        if (status instanceof app.account.Resource.Loading) showLoading(null);
        else if (status instanceof app.account.Resource.Error) {
            String message = ((app.account.Resource.Error<?>) status).message;
            // A null message becomes "", because show hides the whole view, retry button included,
            // when there is no text and no loading.
            showError(message != null ? message : "");
        }
        else hide();
    }

    public void hide() {
        show(false, null, false);
    }

    private void show(boolean loading, String text, boolean retry) {
        // An empty string still counts as text here, so showEmpty("") keeps the view visible with
        // a blank message.
        setVisibility(loading || text != null ? VISIBLE : GONE);
        progress.setVisibility(loading ? VISIBLE : GONE);
        message.setVisibility(text != null ? VISIBLE : GONE);
        message.setText(text);
        button.setVisibility(retry ? VISIBLE : GONE);
    }
}
