package bb;

import android.content.Context;
import android.view.OrientationEventListener;
import android.view.WindowManager;

import com.evsanor.pressreader.android.NewspaperView;

/** A turn of the device that changes the screen's rotation without a configuration change (a half turn) lays the reader out again. */
public final class NewspaperOrientationListener extends OrientationEventListener {
    public final NewspaperView view;

    public NewspaperOrientationListener(NewspaperView view, Context context) {
        super(context);
        this.view = view;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        if (orientation == ORIENTATION_UNKNOWN || view.isFinishing()) return;
        int rotation = ((WindowManager) view.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        if (rotation != view.initialOrientation) {
            view.initialOrientation = rotation;
            NewspaperView.refreshAfterConfigurationChange(view);
        }
    }
}
