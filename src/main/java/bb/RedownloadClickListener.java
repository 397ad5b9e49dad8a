/*
 * Dialog button handler that starts the issue's onDownloadStarted on the RxJava io scheduler when
 * an issue is loaded, then dismisses the dialog and finishes the reader.
 */
package bb;

import android.content.DialogInterface;

import com.evsanor.pressreader.android.NewspaperView;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.library.Issue;

/** The damaged issue is fetched again in the background and the reader closes. */
public final class RedownloadClickListener implements DialogInterface.OnClickListener {
    public final NewspaperView view;
    public final int kind;

    public RedownloadClickListener(NewspaperView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Issue issue = view.issue;
        // Runs off the main thread, and finishing the reader does not wait for it.
        if (issue != null) Schedulers.io().scheduleDirect(issue::onDownloadStarted);
        dialog.dismiss();
        view.finish();
    }
}
