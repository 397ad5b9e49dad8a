package thumbnails;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** A page or cover thumbnail loaded from its URL. */
public class ThumbnailView extends ImageView {
    public String url;

    public ThumbnailView(Context context) {
        super(context);
    }

    public void setUrl(String url) {
        this.url = url;
        Glide.with(this).load(url).into(this);
    }
}
