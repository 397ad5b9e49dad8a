package com.evsanor.pressreader.android.thumbnail;

import android.content.Context;
import android.widget.ProgressBar;

import mylibrary.MyLibraryGroup;

/** The download progress bar over a library group's thumbnail. */
public class NewspaperDownloadProgress extends ProgressBar {
    public MyLibraryGroup mylibraryGroup;

    public NewspaperDownloadProgress(Context context) {
        super(context, null, android.R.attr.progressBarStyleHorizontal);
    }

    public void setMylibraryGroup(MyLibraryGroup group) {
        mylibraryGroup = group;
        setProgress(group.getProgress());
    }
}
