/*
 * Stateless no-argument function, shared through INSTANCE, whose invoke always returns null;
 * reading the static scrimDrawable field does not change that.
 */
package articlemenu;

import android.graphics.drawable.ColorDrawable;

import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;

import kotlin.jvm.functions.Function0;

public final class NullResultAction implements Function0 {
    public static final NullResultAction INSTANCE = new NullResultAction();

    @Override public Object invoke() {
        ColorDrawable scrim = ArticleDetailsView.scrimDrawable;
        return null;
    }
}
