package video;

import android.net.Uri;

import m8.e0_2;

/** Reads a video link: (kind, id, preview image URL); YouTube and Vimeo are known, any other link is its own id. */
public final class VideoUrlParser {
    public static e0_2<String, String, String> parse(String url) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost() == null ? "" : uri.getHost();
        if (host.contains("youtube.com") || host.contains("youtu.be")) {
            String id = uri.getQueryParameter("v") != null ? uri.getQueryParameter("v") : uri.getLastPathSegment();
            return new e0_2<>("youtube", id, "https://img.youtube.com/vi/" + id + "/0.jpg");
        }
        if (host.contains("vimeo.com")) return new e0_2<>("vimeo", uri.getLastPathSegment(), "");
        return new e0_2<>("url", url, "");
    }
}
