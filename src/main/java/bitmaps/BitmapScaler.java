package bitmaps;

import android.graphics.Bitmap;

/** Shrinks a bitmap, keeping its proportions, to fit maxWidth by maxHeight; a bitmap that fits stays as it is. */
public final class BitmapScaler {
    public static Bitmap scale(Bitmap bitmap, int maxWidth, int maxHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float ratio = Math.min(maxWidth * 1f / width, maxHeight * 1f / height);
        if (ratio >= 1f || width == 0 || height == 0) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (width * ratio)), Math.max(1, (int) (height * ratio)), true);
    }
}
