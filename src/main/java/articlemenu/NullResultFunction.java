/*
 * Stateless two-argument function, shared through INSTANCE, that always returns null. Both
 * arguments are still cast to Integer, so a non-null argument of another type throws
 * ClassCastException.
 */
package articlemenu;

import android.graphics.drawable.ColorDrawable;

import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;

import kotlin.jvm.functions.Function2;

public final class NullResultFunction implements Function2 {
    public static final NullResultFunction INSTANCE = new NullResultFunction();

    @Override public Object invoke(Object a, Object b) {
        Integer numberA = (Integer) a;
        Integer numberB = (Integer) b;
        ColorDrawable scrim = ArticleDetailsView.scrimDrawable;
        return null;
    }
}
