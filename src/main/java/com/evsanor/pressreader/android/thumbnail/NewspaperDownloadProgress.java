package com.evsanor.pressreader.android.thumbnail;

import app.library.Issue;

/** A cell's download state: the library issue (null when the title is not in the library) and where it stands. */
public final class NewspaperDownloadProgress {
    public enum Status { None, Cloud, Downloading, Downloaded }

    public final Issue issue;
    public final Status progress;

    public NewspaperDownloadProgress(Issue issue) {
        this.issue = issue;
        progress = issue == null ? Status.None : issue.isDownloading() ? Status.Downloading : issue.isDownloaded() ? Status.Downloaded : Status.Cloud;
    }
}
