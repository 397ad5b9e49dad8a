/*
 * Adapts an image target so that a loaded bitmap is handed to a Kotlin callback, while clearing a
 * load does nothing.
 */
package publications.list;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import imaging.ImageTarget;

import transitions.ImageTransition;

public final class BitmapTargetAdapter
  extends ImageTarget {
    public final Function1<Bitmap, Unit> onBitmap;

    @Override
    public final void onLoadCleared(Drawable drawable) {}

    @Override
    public final void onResourceReady(Object obj, ImageTransition transition) {
        // The object is cast to Bitmap with no check, so this target must only receive bitmap
        // loads; the callback gets the bitmap as it is.
        Bitmap resource = (Bitmap) obj;
        
        this.onBitmap.invoke(resource);
    }

    public BitmapTargetAdapter(Function1 onBitmap, int size) {
        super(size);
        
        this.onBitmap = onBitmap;
    }


}
