/*
 * A Glide transformation that scales a picture to the requested width and, if it is then too tall,
 * cuts off the bottom so the top stays visible. All instances are equal and share one disk-cache
 * key, so Glide can reuse cached results across instances.
 */
package transforms;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Fills the cover's width and keeps the top of the picture when it is taller than the cover. */
public final class CoverTransformation extends BitmapTransformation {
    private static final byte[] ID = "transforms.CoverTransformation".getBytes(StandardCharsets.UTF_8);

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        // A bitmap that already has the target width and is no taller than the target is returned
        // as it is, without a pooled copy.
        if (source.getWidth() == outWidth && source.getHeight() <= outHeight) {
            return source;
        }
        float scale = outWidth * 1f / source.getWidth();
        // Example: a 500×1000 source for a 250×300 cover gives scale 0.5 and a scaled height of
        // 500, capped at 300, so the lower part is dropped. A 500×400 source gives height 200.
        int height = Math.min(outHeight, Math.round(source.getHeight() * scale));
        // A height of at least 1 keeps the bitmap valid for a very flat source. A null config
        // falls back to ARGB_8888.
        Bitmap result = pool.get(outWidth, Math.max(1, height), source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888);
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        new Canvas(result).drawBitmap(source, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest digest) {
        digest.update(ID);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CoverTransformation;
    }

    @Override
    public int hashCode() {
        return CoverTransformation.class.hashCode();
    }
}
