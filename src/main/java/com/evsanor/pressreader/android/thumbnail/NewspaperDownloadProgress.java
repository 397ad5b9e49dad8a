package com.evsanor.pressreader.android.thumbnail;

import app.library.Issue;

/** A thumbnail's download state: the library issue (null when there is none) and where it stands. */
public final class NewspaperDownloadProgress {
    public enum Status { Cloud, Downloading, Downloaded }

    public final Issue issue;
    public final Status progress;

    public NewspaperDownloadProgress(Issue issue) {
        this.issue = issue;
        progress = issue == null ? Status.Cloud : issue.isDownloading() ? Status.Downloading : issue.isDownloaded() ? Status.Downloaded : Status.Cloud;
    }
}
