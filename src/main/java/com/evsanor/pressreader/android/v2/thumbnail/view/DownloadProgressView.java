package com.evsanor.pressreader.android.v2.thumbnail.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import androidx.core.content.ContextCompat;

/** A cell's download control: the progress of the download, in the button colour. */
public class DownloadProgressView extends ProgressBar {
    /** The cell's download: its current product and the controller whose menu acts on it; null until bound. */
    public Model viewModel;

    public interface Model {
        DownloadState getDownloadState();

        DownloadController getDownloadController();
    }

    public interface DownloadState {
        Object current();
    }

    public interface DownloadController {
        void showMenu(Activity activity, View anchor, Object product);
    }

    public DownloadProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public void setButtonColor(int colorRes) {
        setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), colorRes)));
    }
}
