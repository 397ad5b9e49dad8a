// Stand-in: Glide RequestOptions under the obfuscated name q4.i_2 (J = bitmapTransform, t = override).
package q4;

import android.graphics.Bitmap;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;

public class i_2 extends RequestOptions {
    public static RequestOptions J(Transformation<Bitmap> transformation) {
        return RequestOptions.bitmapTransform(transformation);
    }

    public RequestOptions t(int width, int height) {
        return override(width, height);
    }
}
