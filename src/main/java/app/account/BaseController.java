/*
 * Abstract base that keeps the Context given at construction. The callbacks, marker listener and
 * tag are public fields left null until a caller assigns them.
 */
package app.account;

import android.content.Context;

public abstract class BaseController {
    public ActionCallback actionCallback;
    public final Context context;
    public CloseCallback closeCallback;
    public Marker stateListener;
    public String tag;

    public interface ActionCallback {
        void onAction();
    }

    public interface CloseCallback {
        void onClose();
    }

    public interface Marker {
    }

    public BaseController(Context context) {
        this.context = context;
    }
}
