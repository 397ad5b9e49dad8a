/*
 * A Glide bitmap transformation that fills the output size without distortion. It scales by the
 * larger of the two ratios, centres the image across the width and keeps its top edge, so any
 * extra height is cut from the bottom. All instances are equal, hash alike and write the same
 * disk-cache key, so Glide treats them as one transformation.
 */
package jd;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Top crop: the page image is scaled to fill the width and cut to the height from the top (a header page set shows a page's head). */
public final class d_2 extends BitmapTransformation {
    /**
     * These bytes key Glide's disk cache for this transformation, so they must differ from those
     * of any other transformation.
     */
    private static final byte[] ID = "jd.d_2.TopCrop".getBytes(StandardCharsets.UTF_8);

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        // An image already at the output size is returned as it is, without a pooled copy.
        if (source.getWidth() == outWidth && source.getHeight() == outHeight) return source;
        // A 400 by 800 source into 200 by 200 gives scale max(0.5, 0.25) = 0.5, so 200 by 400. The
        // x shift is (200 - 200) / 2 = 0, and the lower 200 pixels fall outside the canvas.
        float scale = Math.max((float) outWidth / source.getWidth(), (float) outHeight / source.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((outWidth - source.getWidth() * scale) / 2f, 0f);
        // The target comes from Glide's pool; a source without a config falls back to ARGB_8888.
        Bitmap result = pool.get(outWidth, outHeight, source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(source, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof d_2;
    }

    @Override
    public int hashCode() {
        return d_2.class.hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID);
    }
}
