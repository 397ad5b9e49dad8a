/*
 * Supplies a ClickableMovementMethod for a context through SingletonHolder.
 */
package app.support;

import android.content.Context;
import android.text.method.MovementMethod;

import singleton.SingletonHolder;
import widget.ClickableMovementMethod;

public final class MovementMethodHolder extends SingletonHolder {
    public static final Companion companion = new Companion();

    public static final class Companion {
        public final MovementMethod getInstance(Context context) {
            // A new ClickableMovementMethod is built on each call and handed to
            // SingletonHolder.obtain, whose result is returned.
            return SingletonHolder.obtain(new ClickableMovementMethod(context, 8));
        }
    }
}
