package home;

import android.view.View;

/** A hub screen that redraws one of its views when its content changed. */
public interface HubFragment {
    void refreshView(View view);
}
