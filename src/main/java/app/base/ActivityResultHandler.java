package app.base;

import android.content.Intent;

/** A screen that hears the result of a screen it opened (see ReaderFragment.setCustomTargetController). */
public interface ActivityResultHandler {
    boolean onActivityResult(ReaderFragment controller, int resultCode, Intent data);
}
