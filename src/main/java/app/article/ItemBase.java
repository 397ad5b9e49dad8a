package app.article;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.view.ViewGroup;

/**
 * A linked item on a page (web link or medium): its frame in page units, its url and type. It
 * marks its frame on the page; a tap opens its url.
 */
public class ItemBase {

    /** Holds the item whose frame a parser fills. */
    public static final class Holder {
        public ItemBase item;
    }

    /** Fills one item from its element; finish() adds it to the parsed items. */
    public static final class ItemParser {
        public ItemBase item;
        public final java.util.List<ItemBase> items = new java.util.ArrayList<>();

        public void finish() {
            if (item != null) items.add(item);
            item = null;
        }
    }

    /** Reads an item's resource path; its url is baseUrl + path. */
    public static final class Loader {
        public ItemBase item;
    }

    /** Fetches a resource into the image cache ahead of its display. */
    public static void load(String url) {
        com.bumptech.glide.Glide.with(android.app.ActivityThread.currentApplication()).load(url).preload();
    }

    /** A newly parsed item shows on its page. */
    public static void onItemParsed(ItemBase item) {
        if (item != null) item.relayout();
    }

    /** Kinds of issue items that report their own analytics events. */
    public enum Category {
        imageGallery
    }

    public enum MediaType {
        link, video, youtube, audio, imageGallery, webView
    }

    private static final Paint FRAME_PAINT = new Paint();

    static {
        FRAME_PAINT.setStyle(Paint.Style.STROKE);
        FRAME_PAINT.setColor(Color.argb(96, 0, 120, 215));
    }

    public PageSize frame;
    public String url;
    public String baseUrl = "";
    public String path;
    public float offsetX;
    public float offsetY;
    public MediaType type;
    public int pageIndex;
    public boolean visible = true;
    /** The images of an image gallery item. */
    public java.util.ArrayList<String> resourceIds;

    /** Its media shows on the page. */
    public boolean isOpened() {
        return visible;
    }

    public void show() {
        visible = true;
    }

    /** Back closes open media: true when this item closed. */
    public boolean handleBack(ViewGroup parent) {
        if (!isOpened()) return false;
        detach(parent);
        return true;
    }

    /** Leaves the page view: nothing shows for it until it is shown again. */
    public void detach(ViewGroup parent) {
        visible = false;
    }

    /** Opens the url; false when there is none. */
    public boolean handleTap(ViewGroup parent) {
        if (url == null || url.isEmpty()) return false;
        parent.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return true;
    }

    /** Marks the frame at rect's corner, scaled by z. */
    public void draw(Canvas c, float z, RectF rect) {
        if (visible && frame != null) {
            c.drawRect(rect.left + offsetX * z, rect.top + offsetY * z, rect.left + (offsetX + frame.width) * z, rect.top + (offsetY + frame.height) * z, FRAME_PAINT);
        }
    }

    /** The page view was laid out again: a detached item shows again. */
    public void relayout() {
        visible = true;
    }
}
