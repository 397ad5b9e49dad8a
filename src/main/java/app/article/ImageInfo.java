/*
 * Reads an image's width, height, address, thumbnail address and tap link from a JSON object. Each
 * value is looked up under two alternative key names, and a missing width or height defaults to -1
 * while a missing address defaults to null.
 */
package app.article;

import com.google.gson.JsonObject;

import json.JsonHelper;

public final class ImageInfo {

    public final int width;
    public final int height;
    public final String url;
    public final String thumbnailUrl;
    /** Where a tap on the image leads, or null. */
    public final String linkUrl;

    public ImageInfo(JsonObject image) {
        width = JsonHelper.getInt(image, -1, "Width", "width");
        height = JsonHelper.getInt(image, -1, "Height", "height");
        JsonHelper.getString(image, null, "Title", "caption");
        url = JsonHelper.getString(image, null, "Url", "url");
        thumbnailUrl = JsonHelper.getString(image, null, "ThumbnailUrl", "thumbnail");
        linkUrl = JsonHelper.getString(image, null, "LinkUrl", "link");
    }
}
