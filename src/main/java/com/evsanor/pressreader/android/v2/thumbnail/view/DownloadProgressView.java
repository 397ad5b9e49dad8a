package com.evsanor.pressreader.android.v2.thumbnail.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import androidx.core.content.ContextCompat;

/** A cell's download control: the progress of the download, in the button colour. */
public class DownloadProgressView extends ProgressBar {
    public DownloadProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public void setButtonColor(int colorRes) {
        setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), colorRes)));
    }
}
