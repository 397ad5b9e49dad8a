/*
 * Issue describes one newspaper issue: its id, title, date, a cid kept in year, page count and
 * image base urls. fromJson reads two JSON shapes, and the (id, title) constructor derives year
 * and date from fixed positions in the id. getCachedData and getMastheadUrl resolve their values
 * on first call and store them. URL getters append a height to the stored base urls, and
 * buildServiceUrl hands the issue to UrlBuilder through ArticleUrlProvider.
 */
package app.article;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import app.account.UrlBuilder;
import app.di4.AppContainer;
import app.dispatch.CallbackDispatcher;
import com.evsanor.pressreader.android.core.catalog.Newspaper;
import com.google.gson.JsonObject;
import com.evsanor.pressreader.android.core.Service;
import issues.IssueData;
import json.JsonHelper;
import app.logging.Logger;
import app.config.AppServices;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Issue implements IssueInfo {
    public String issueId;
    public Date date;
    public String year;
    public String title;
    public String language;
    public String mastheadUrl;
    public String colorImageUrl;
    public String whiteImageUrl;
    public int pageCount;
    public String imageBaseUrl;
    public String pageBaseUrl;
    @Deprecated
    public IssueData cachedData;

    public Issue() {
    }

    /**
     * JSON with "issueVer" or "version" is the newspaper-object shape. There the id is built from
     * the cid and date: cid "C" with date "D" gives "CD00000000001001". Any other JSON is read as
     * the flat shape using "id", "title" and "cid" keys, and year is then overwritten with the
     * cid.
     */
    @SuppressLint("CheckResult")
    public static Issue fromJson(JsonObject json) {
        if (json.isJsonNull()) {
            return null;
        }
        String id, title, year;
        Issue issue;
        if (json.has("issueVer") || json.has("version")) {
            JsonObject newspaperJson = JsonHelper.getObject(json, "newspaper");
            String newspaperTitle = JsonHelper.getStringOrDefault(newspaperJson, "name", null);
            String date = JsonHelper.getStringOrDefault(json, "date", null);
            String cid = JsonHelper.getStringOrDefault(newspaperJson, "cid", null);
            if (json.has("issueVer")) {
                JsonHelper.getInt(json, "issueVer", 0);
            } else if (json.has("version")) {
                JsonHelper.getInt(json, "version", 0);
            }
            // The constructor then takes year from the first four characters of this id and parses
            // chars 4 to 11 as the date.
            id = String.format(Locale.US, "%s%s%s%02d%s", cid, date, "000000", 0, "001001");
            issue = new Issue(id, newspaperTitle);
            issue.mastheadUrl = JsonHelper.firstString(json, null, "slugs.newspaper");
            loadMastheads(issue, newspaperJson);
        } else {
            id = JsonHelper.firstString(json, null, "id", "Id");
            title = JsonHelper.firstString(json, null, "title", "Title");
            year = JsonHelper.firstString(json, null, "cid", "CID");
            issue = new Issue(id, title);
            issue.year = year;
            issue.language = JsonHelper.firstString(json, null, "Language", "language");
            loadMastheads(issue, json);
        }
        return issue;
    }

    /**
     * Returns the first four characters of the id, or null for a null or empty id. A non-empty id
     * needs at least four characters.
     */
    public static String parseYear(String issueId) {
        String year = null;
        if (!TextUtils.isEmpty(issueId)) {
            year = issueId.substring(0, 4);
        }
        return year;
    }

    /**
     * Parses characters 4 to 11 as yyyyMMdd, and only when the id has at least 12 characters. A
     * parse failure is logged and gives null.
     */
    public static Date parseDate(String issueId) {
        Date date = null;
        String dateStr = null;
        if (!TextUtils.isEmpty(issueId) && issueId.length() > 11) {
            dateStr = issueId.substring(4, 12);
        }
        if (!TextUtils.isEmpty(dateStr)) {
            try {
                date = new SimpleDateFormat("yyyyMMdd", Locale.US).parse(dateStr);
            } catch (Throwable throwable) {
                Logger.report(throwable);
            }
        }
        return date;
    }

    /**
     * Passes the "Mastheads" or "mastheads" object and the issue to a CallbackDispatcher (kind 5)
     * subscribed to the AppServices stream. Without such an object, nothing is subscribed.
     */
    public static Issue loadMastheads(Issue issue, JsonObject json) {
        JsonObject mastheadsJson = JsonHelper.firstObject(json, "Mastheads", "mastheads");
        if (mastheadsJson != null) {
            AppServices.stream().subscribe(new CallbackDispatcher(mastheadsJson, issue, 5));
        }
        return issue;
    }

    /**
     * Once cachedData is set, device info is never asked again. When device info has no data for
     * this id, a stub IssueData with stub set to true is created and stored. Later calls return
     * that same stub without retrying the lookup.
     */
    public IssueData getCachedData() {
        if (cachedData == null) {
            cachedData = AppContainer.getInstance().getDeviceInfo().findIssueData(issueId);
        }
        if (cachedData == null) {
            cachedData = new IssueData();
            cachedData.issueId = issueId;
            cachedData.stub = true;
        }

        return cachedData;
    }

    /**
     * Starts from the cid held in year and replaces it with the catalog newspaper's slug when one
     * is found. The result is stored, so the catalog is consulted only while mastheadUrl is null.
     */
    public String getMastheadUrl() {
        if (mastheadUrl == null) {
            mastheadUrl = getYear();
            Newspaper newspaper = AppContainer.getInstance().getCatalog().findNewspaper(null, getYear());
            if (newspaper != null && newspaper.getSlug() != null) {
                mastheadUrl = newspaper.getSlug();
            }
        }
        return mastheadUrl;
    }

    public Issue(String id, String title) {
        this.issueId = id;
        this.title = title;
        this.year = parseYear(issueId);
        this.date = parseDate(issueId);
    }

    public String getYear() {
        return year;
    }

    /** The cid is what year holds. */
    public String getCid() {
        return year;
    }

    public static String parseCid(String issueId) {
        return parseYear(issueId);
    }

    public String getSlug() {
        return getMastheadUrl();
    }

    public String getDateString() {
        return getDateDigits();
    }

    /**
     * A height of 300 gives imageBaseUrl followed by "&height=300". Without a base url the result
     * is null.
     */
    public String getImageUrl(int height) {
        return hasImageUrl() ? imageBaseUrl + String.format("&height=%s", height) : null;
    }

    public Date getDate() {
        return date;
    }

    /**
     * Requires a non-null id of at least 12 characters. It returns the same characters that
     * parseDate reads.
     */
    public String getDateDigits() {
        return issueId.substring(4, 12);
    }

    public String formatDate(String format, Locale locale) {
        return new SimpleDateFormat(format, locale).format(date);
    }

    public String getId() {
        return issueId;
    }

    public String getServiceUrl(Service service, int width) {
        return buildServiceUrl(service, width);
    }

    /**
     * Builds a fresh ArticleUrlProvider on each call, with the given width and that provider's
     * fixed height of 240.
     */
    public String buildServiceUrl(Service service, int width) {
        return new UrlBuilder().buildUrl(new ArticleUrlProvider(this, service, width));
    }

    public String getTitle() {
        return title;
    }

    public int getPageCount() {
        return pageCount;
    }

    public String getThumbUrl(int height) {
        return hasThumbUrl() ? pageBaseUrl + String.format("&height=%s", height) : null;
    }

    public boolean hasImageUrl() {
        return imageBaseUrl != null;
    }

    public boolean hasThumbUrl() {
        return pageBaseUrl != null;
    }

    /** The issue's date as yyyy-MM-dd, null when unknown. */
    @Override
    public String getIssueDate() {
        return date == null ? null : new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(date);
    }

    /** The store purchase this issue was bought with here; null when not bought in the app. */
    public billing.PurchaseInfo purchaseInfo;

    public billing.PurchaseInfo getPurchaseInfo() {
        return purchaseInfo;
    }
}
