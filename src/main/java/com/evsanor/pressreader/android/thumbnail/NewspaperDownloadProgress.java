/*
 * Shows a horizontal bar for the bound library issue only while it downloads. getStatus reads the
 * issue from myLibraryGroupItem and refresh turns that status into visibility and progress, so set
 * the item before calling refresh.
 */
package com.evsanor.pressreader.android.thumbnail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import app.library.Issue;
import app.newspaper.open.MyLibraryGroupItem;

/** The download state of the library issue shown (its group item): a bar while it downloads, hidden otherwise. */
public class NewspaperDownloadProgress extends FrameLayout {
    public enum Status { Cloud, Downloading, Downloaded }

    public MyLibraryGroupItem myLibraryGroupItem;
    public final ProgressBar bar;

    public NewspaperDownloadProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        bar.setMax(100);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // No item is set yet, so the status is Cloud and the view starts hidden.
        refresh();
    }

    public Issue getIssue() {
        return myLibraryGroupItem == null ? null : myLibraryGroupItem.issue;
    }

    public Status getStatus() {
        Issue issue = getIssue();
        // A removed issue counts as Cloud whatever its files; downloading is checked before
        // available, so an issue that is both shows the bar.
        if (issue == null || issue.removed) return Status.Cloud;
        return issue.isDownloading() ? Status.Downloading : issue.isAvailable() ? Status.Downloaded : Status.Cloud;
    }

    /** Shows the issue's progress while it downloads. */
    public void refresh() {
        boolean downloading = getStatus() == Status.Downloading;
        setVisibility(downloading ? VISIBLE : GONE);
        if (downloading) bar.setProgress(myLibraryGroupItem.issue.downloadProgress);
    }

    /** A library group's download progress (ResultConsumer kind 23). */
    public void setMylibraryGroup(mylibrary.MyLibraryGroup group) {
        // Only the bar's progress changes here; visibility stays as refresh last set it.
        bar.setProgress(group.getProgress());
    }
}
