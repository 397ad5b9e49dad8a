/*
 * Turns a base URL plus optional UrlParameters into a URL with query parameters. buildUrl takes
 * both from a UrlSource, and buildUrlWithParams appends each non-null parameter in a fixed order.
 * splitUrl runs the same build and then separates the part before the query from the query itself.
 * A null or empty base short-circuits every entry point: the builders return an empty string and
 * splitUrl returns null.
 */
package app.account;

import android.net.Uri;

import mo.i_2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class UrlBuilder {
    /**
     * Renders a Date as eight digits, year then month then day. Locale.US keeps the digits ASCII
     * whatever the device locale.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);

    /**
     * Lets buildUrl take the base and the parameters from one object.
     */
    public interface UrlSource {
        UrlParameters getParameters();

        String getUrl();
    }

    /**
     * Value object for the query parameters. A null field is left out of the URL, and equals and
     * hashCode cover all nine fields.
     */
    public static final class UrlParameters {
        public final String contentId;
        /**
         * date and dateAsString are alternatives for the single date query parameter.
         */
        public final Date date;
        public final String dateAsString;
        public final String expungeVersion;
        public final Integer height;
        public final Integer page;
        /**
         * Appended last. Only the nine-argument constructor that takes a ticket can set it.
         */
        public final String ticket;
        public final Integer version;
        public final Integer width;

        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Parameters(cid=");
            sb.append(this.contentId);
            sb.append(", page=");
            sb.append(this.page);
            sb.append(", date=");
            sb.append(this.date);
            sb.append(", dateAsString=");
            sb.append(this.dateAsString);
            sb.append(", version=");
            sb.append(this.version);
            sb.append(", expungeVersion=");
            sb.append(this.expungeVersion);
            sb.append(", width=");
            sb.append(this.width);
            sb.append(", height=");
            sb.append(this.height);
            sb.append(", ticket=");
            sb.append(this.ticket);
            sb.append(')');
            return sb.toString();
        }

        /**
         * Fields are checked in declaration order, and the first mismatch returns false.
         */
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UrlParameters)) {
                return false;
            }
            UrlParameters urlParameters = (UrlParameters) obj;
            if (!i_2.a((Object) this.contentId, (Object) urlParameters.contentId)) {
                return false;
            }
            if (!i_2.a((Object) this.page, (Object) urlParameters.page)) {
                return false;
            }
            if (!i_2.a((Object) this.date, (Object) urlParameters.date)) {
                return false;
            }
            if (!i_2.a((Object) this.dateAsString, (Object) urlParameters.dateAsString)) {
                return false;
            }
            if (!i_2.a((Object) this.version, (Object) urlParameters.version)) {
                return false;
            }
            if (!i_2.a((Object) this.expungeVersion, (Object) urlParameters.expungeVersion)) {
                return false;
            }
            if (!i_2.a((Object) this.width, (Object) urlParameters.width)) {
                return false;
            }
            if (!i_2.a((Object) this.height, (Object) urlParameters.height)) {
                return false;
            }
            if (!i_2.a((Object) this.ticket, (Object) urlParameters.ticket)) {
                return false;
            }
            return true;
        }

        /**
         * Each step multiplies the running sum by 31 and adds the next field's hash, with null
         * counting as 0, so an all-null instance hashes to 0.
         */
        public final int hashCode() {
            String contentIdValue = this.contentId;
            int i = 0;
            int hashCode = (contentIdValue == null ? 0 : contentIdValue.hashCode()) * 31;
            Integer pageValue = this.page;
            int hashCode2 = (hashCode + (pageValue == null ? 0 : pageValue.hashCode())) * 31;
            Date dateValue = this.date;
            int hashCode3 = (hashCode2 + (dateValue == null ? 0 : dateValue.hashCode())) * 31;
            String dateAsStringValue = this.dateAsString;
            int hashCode4 = (hashCode3 + (dateAsStringValue == null ? 0 : dateAsStringValue.hashCode())) * 31;
            Integer versionValue = this.version;
            int hashCode5 = (hashCode4 + (versionValue == null ? 0 : versionValue.hashCode())) * 31;
            String expungeVersionValue = this.expungeVersion;
            int hashCode6 = (hashCode5 + (expungeVersionValue == null ? 0 : expungeVersionValue.hashCode())) * 31;
            Integer widthValue = this.width;
            int hashCode7 = (hashCode6 + (widthValue == null ? 0 : widthValue.hashCode())) * 31;
            Integer heightValue = this.height;
            int hashCode8 = (hashCode7 + (heightValue == null ? 0 : heightValue.hashCode())) * 31;
            String ticketValue = this.ticket;
            if (ticketValue != null) {
                i = ticketValue.hashCode();
            }
            return hashCode8 + i;
        }

        public UrlParameters(String contentId, Integer page, Date date, String dateAsString, Integer version,
                String expungeVersion, Integer width, Integer height, String ticket) {
            this.contentId = contentId;
            this.page = page;
            this.date = date;
            this.dateAsString = dateAsString;
            this.version = version;
            this.expungeVersion = expungeVersion;
            this.width = width;
            this.height = height;
            this.ticket = ticket;
        }

        // Each bit of the mask marks an argument that falls back to null
        public UrlParameters(String contentId, Integer page, Date date, String dateAsString, Integer version,
                String expungeVersion, Integer width, Integer height, int mask) {
            // Bit 1 clears contentId and bit 128 clears height, in argument order; for example,
            // mask 6 drops page and date. ticket is always null on this path.
            this((mask & 1) != 0 ? null : contentId, (mask & 2) != 0 ? null : page, (mask & 4) != 0 ? null : date,
                    (mask & 8) != 0 ? null : dateAsString, (mask & 16) != 0 ? null : version,
                    (mask & 32) != 0 ? null : expungeVersion, (mask & 64) != 0 ? null : width,
                    (mask & 128) != 0 ? null : height, null);
        }

        public UrlParameters() {
            // 511 sets all nine low bits, so every field comes out null.
            this(null, null, null, null, null, null, null, null, 511);
        }
    }

    public final String buildUrl(UrlSource urlSource) {
        String url = urlSource.getUrl();
        boolean empty = false;
        // A null or empty URL returns an empty string without reading the parameters.
        if (url == null || url.length() == 0) {
            empty = true;
        }
        if (empty) {
            return "";
        }
        return buildUrlWithParams(url, urlSource.getParameters());
    }

    public final String buildUrlWithParams(String baseUrl, UrlParameters urlParameters) {
        i_2.f(urlParameters, "parameters");
        boolean empty = false;
        if (baseUrl == null || baseUrl.length() == 0) {
            empty = true;
        }
        if (empty) {
            return "";
        }
        // buildUpon keeps any query already in the base, so new parameters are appended after it;
        // appendQueryParameter encodes keys and values.
        Uri.Builder buildUpon = Uri.parse(baseUrl).buildUpon();
        // For base /issue with cid A, version 3 and page 2 the result is /issue?cid=A&v=3&page=2.
        // The order is always cid, v, ver, date, page, width, height, ticket.
        String contentId = urlParameters.contentId;
        if (contentId != null) {
            buildUpon.appendQueryParameter("cid", contentId);
        }
        Integer version = urlParameters.version;
        if (version != null) {
            buildUpon.appendQueryParameter("v", String.valueOf(version.intValue()));
        }
        String expungeVersion = urlParameters.expungeVersion;
        // ver is skipped for null and whenever i_2.a(expungeVersion, "0") holds.
        if (expungeVersion != null && !i_2.a((Object) expungeVersion, (Object) "0")) {
            buildUpon.appendQueryParameter("ver", expungeVersion);
        }
        Date date = urlParameters.date;
        // date wins over dateAsString. The string form is used only when date is null and the
        // string is non-empty, and it is sent as given, not reformatted.
        if (date != null) {
            buildUpon.appendQueryParameter("date", this.dateFormat.format(date));
        } else {
            CharSequence charSequence = urlParameters.dateAsString;
            if (!(charSequence == null || charSequence.length() == 0)) {
                buildUpon.appendQueryParameter("date", urlParameters.dateAsString);
            }
        }
        Integer page = urlParameters.page;
        if (page != null) {
            buildUpon.appendQueryParameter("page", String.valueOf(page.intValue()));
        }
        Integer width = urlParameters.width;
        if (width != null) {
            buildUpon.appendQueryParameter("width", String.valueOf(width.intValue()));
        }
        Integer height = urlParameters.height;
        if (height != null) {
            buildUpon.appendQueryParameter("height", String.valueOf(height.intValue()));
        }
        String ticket = urlParameters.ticket;
        if (ticket != null) {
            buildUpon.appendQueryParameter("ticket", ticket);
        }
        String uri = buildUpon.build().toString();
        i_2.e(uri, "parse(baseUrl)\n         \u2026)\n            .toString()");
        return uri;
    }

    /**
     * Unlike buildUrl, a null or empty base gives null here, not an empty string.
     */
    public final zn.h_2<String, String> splitUrl(String baseUrl, UrlParameters urlParameters) {
        boolean empty = false;
        if (baseUrl == null || baseUrl.length() == 0) {
            empty = true;
        }
        if (empty) {
            return null;
        }
        // Splits the full URL at every '?' with no limit; only the first two pieces are used.
        List<String> parts = kotlin.text.StringsKt.split(buildUrlWithParams(baseUrl, urlParameters), new char[]{'?'}, false, 0);
        // For /issue?cid=A the pieces are /issue and ?cid=A. Without a '?' the second element is
        // empty.
        return parts.size() > 1
                ? new zn.h_2<>(parts.get(0), e.a_2.h('?').append((String) parts.get(1)).toString())
                : new zn.h_2<>(parts.get(0), "");
    }
}
