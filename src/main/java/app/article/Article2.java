/*
 * Article2 describes one article region on a page: its url, size, title, byline, ids and owning
 * issue. It is filled in one of two ways. ArticleParser.parseArticle reads it from JSON, or
 * ArticleParser and its SAX listeners build it while XML is parsed. getUrl works out the url on
 * first use from the region key, the owning issue and the service url, then stores it in url.
 * Because equals and hashCode call getUrl, comparing or hashing an article can fill that field.
 */
package app.article;

import android.sax.Element;
import android.text.TextUtils;
import app.auth.ListenerAdapter;
import app.di4.AppContainer;
import app.feed.ServiceHelper;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.evsanor.pressreader.android.core.Service;
import app.util.DateFormats;
import json.JsonHelper;
import app.logging.Logger;
import app.config.AppServices;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Objects;
import java.util.UUID;

public class Article2 {
    public String url;
    public PageSize size;
    public TextBlock title;
    public TextBlock byline;
    public UUID guid;
    public String regionKey;
    public Article issue;
    public long numericId;

    public Article2() {
    }

    /**
     * Copies field by field, so the copy shares the same size, title, byline, guid and issue
     * objects with the original rather than duplicating them.
     */
    public Article2(Article2 original) {
        this.numericId = original.numericId;
        this.size = original.size;
        this.url = original.url;
        this.issue = original.issue;
        this.guid = original.guid;
        this.regionKey = original.regionKey;
        this.title = original.title;
        this.byline = original.byline;
    }

    /**
     * Hooks SAX listeners onto the article element. ListenerAdapter kind 1 fires at the element
     * start. TextEndListener kind 0 parses the rect text into article.size. ElementEndListener
     * kind 0 moves the caption and byline blocks into article and appends it to articles. For this
     * to work, article must be non-null by the time the rect and end listeners fire.
     */
    public static final class ArticleParser {
        public final TextBlock.TextParser captionParser;
        public final TextBlock.TextParser bylineParser;
        public Article2 article;
        public Article issue;
        public ArrayList<Article2> articles = null;

        public ArticleParser(Element r) {
            captionParser = new TextBlock.TextParser(r.getChild("caption"));
            bylineParser = new TextBlock.TextParser(r.getChild("byline"));
            r.setStartElementListener(new ListenerAdapter(this, 1));
            r.getChild("rect").setEndTextElementListener(new TextEndListener(this, 0));
            r.setEndElementListener(new ElementEndListener(this, 0));
        }

        /**
         * The id is looked up under "Id" and then "id", and the first key found wins. A numeric id
         * goes to numericId and a string id goes to regionKey. For example, {"id":"r7"} gives
         * regionKey "r7" and numericId 0.
         */
        public static Article2 parseArticle(JsonObject json) {

            Article2 article2 = new Article2();
            JsonPrimitive idElement = null;
            String[] keys = new String[]{"Id", "id"};
            int keyCount = keys.length;
            for (int index = 0; index < keyCount; ++index) {
                String name = keys[index];
                JsonElement e = JsonHelper.getElement(json, name);
                JsonPrimitive idElement2 = e != null ? e.getAsJsonPrimitive() : null;
                if (idElement2 != null) {
                    idElement = idElement2;
                    break;
                }
            }
            if (idElement != null) {
                if (idElement.isNumber()) {
                    article2.numericId = idElement.getAsLong();
                } else if (idElement.isString()) {
                    try {
                        article2.regionKey = idElement.getAsString();
                    } catch (Exception exc) {
                        Logger.report(exc);
                    }
                }
            }

            JsonElement _byline = json.get("Byline");
            if (_byline != null && !_byline.isJsonNull()) {
                article2.byline = new TextBlock(_byline);
            }
            // The title comes from the "Title" or "caption" string. The "Text" element is
            // consulted only when that string is null or empty.
            String _caption = JsonHelper.firstString(json, null, "Title", "caption");
            if (_caption != null && !TextUtils.isEmpty(_caption)) {
                article2.title = new TextBlock(_caption);
            } else {
                JsonElement _text = json.get("Text");
                if (_text != null && !_text.isJsonNull()) {
                    article2.title = new TextBlock(_text);
                }
            }
            // A missing width or height is read as -1, so an article with no size keys still gets
            // a PageSize, built from zeros and -1 values.
            int w = JsonHelper.firstInt(json, -1, "Width", "width", "size.width");
            int h = JsonHelper.firstInt(json, -1, "Height", "height", "size.height");
            article2.size = new PageSize(0, 0, w, h);

            JsonElement url = json.get("Url");
            if (url != null && !url.isJsonNull()) {
                article2.url = url.getAsString();
            }

            return article2;
        }

    }

    /**
     * Returns null when remote books are disabled or no service is returned.
     */
    public static String getServiceUrl() {
        boolean enabled = AppContainer.getInstance().getRemoteBooks().isEnabled();
        Service service = enabled ? android.support.v4.media.b_2.e() : null;
        return service != null ? (String) ServiceHelper.forService(service).getApiUrl() : null;
    }

    /**
     * Returns null for a null or empty key. Otherwise the key is URL-encoded, so base "B" with key
     * "a b" gives "B?regionKey=a+b". If UTF-8 is reported unsupported, the key is appended
     * unencoded.
     */
    public static String buildRegionUrl(String baseUrl, String regionKey) {
        if (TextUtils.isEmpty(regionKey)) {
            return null;
        }
        try {
            return baseUrl + "?regionKey=" + URLEncoder.encode(regionKey, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger.report(e);
        }
        return baseUrl + "?regionKey=" + regionKey;
    }

    /** Where the image comes from (its url once known), or null. */
    public String getSource() {
        return getUrl();
    }

    /**
     * Stops early once url is set, so each article resolves its url at most once. With no inner
     * issue but a region key, the url is the AppServices base url plus the key. In every other
     * case a non-empty service url is needed, and then the region key wins over the issue id. If
     * nothing matches, url stays null and the work is retried on the next call.
     */
    public final String getUrl() {
        if (this.url == null) {
            Issue issue = this.issue != null ? this.issue.issue : null;
            if (issue == null && regionKey != null) {
                final AppServices s = (AppServices) AppServices.stream().value();
                if (s != null) {
                    this.url = s.baseUrl + regionKey;
                }
            } else {
                String serviceUrl = getServiceUrl();
                if (!TextUtils.isEmpty(serviceUrl)) {
                    // service is available
                    if (regionKey != null) {
                        url = buildRegionUrl(serviceUrl, regionKey);
                    } else if (issue != null) {
                        url = String.format("%s?regionguid=%s&file=%s", serviceUrl, guid, issue.getId());
                    }
                }
            }
        }
        return url;
    }

    /**
     * The owning issue is compared only by its label. Both sides call getUrl, which may resolve
     * and store their urls as a side effect.
     */
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Article2 that = (Article2) o;
        SimpleDateFormat dateFormat = DateFormats.DEFAULT_FORMAT;
        return this.numericId == that.numericId
                && Objects.equals(this.getUrl(), that.getUrl())
                && Objects.equals(this.size, that.size)
                && Objects.equals(this.guid, that.guid)
                && Objects.equals(this.regionKey, that.regionKey)
                && Objects.equals(this.title, that.title)
                && Objects.equals(this.byline, that.byline)
                && Objects.equals(this.issue != null ? this.issue.label : null, that.issue != null ? that.issue.label : null);
    }

    /**
     * Uses the same fields as equals, with the issue again reduced to its label. The cast keeps
     * only the low 32 bits of numericId.
     */
    public final int hashCode() {
        int result = (int) this.numericId;
        result = 31 * result + (this.getUrl() != null ? this.getUrl().hashCode() : 0);
        result = 31 * result + (this.size != null ? this.size.hashCode() : 0);
        result = 31 * result + (this.guid != null ? this.guid.hashCode() : 0);
        result = 31 * result + (this.regionKey != null ? this.regionKey.hashCode() : 0);
        result = 31 * result + (this.title != null ? this.title.hashCode() : 0);
        result = 31 * result + (this.byline != null ? this.byline.hashCode() : 0);
        result = 31 * result + (this.issue != null && this.issue.label != null ? this.issue.label.hashCode() : 0);
        return result;
    }

    /**
     * Shares the source's title and byline objects rather than copying them. It returns this so
     * calls can be chained.
     */
    public final Article2 copyTextsFrom(Article2 source) {
        this.title = source.title;
        this.byline = source.byline;
        return this;
    }
}
