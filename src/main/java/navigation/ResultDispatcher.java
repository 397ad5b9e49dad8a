package navigation;

import android.content.Intent;

/** An activity that takes the results of its dialogs as activity results. */
public interface ResultDispatcher {
    void dispatchResult(int requestCode, int resultCode, Intent data);
}
