/*
 * Turns an Article into the JSONObject built below, and adds small checks for service restriction,
 * authorization and article content. articleToJson fills flat fields from the article, its end
 * page and its issue. It then builds "Blocks" from the text lines of every linked article, an
 * "Images" array that depends on network state, a feature flag and service auth, and
 * "Classification" tags. A JSONException in that first stage stops the filling and returns
 * whatever was already put. Analytic profiles are added in a separate stage whose failures are
 * only logged, so the article JSON is returned even when profile loading fails.
 */
package app.support;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.evsanor.chinapress.android.R;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.analytics.customprofiles.CustomProfile;
import com.evsanor.pressreader.android.core.analytics.customprofiles.CustomProfileStore;

import app.account.NetworkUtils;
import app.article.Article;
import app.article.Article2;
import app.article.Page;
import app.article.Tag;
import app.di4.AppContainer;
import app.feed.ServiceHelper;

import app.config.AppConfiguration;
import app.logging.Logger;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ArticleJson {
    @SuppressLint({"StringFormatInvalid"})
    public static JSONObject articleToJson(Article article) {
        JSONObject articleJson = new JSONObject();
        try {
            articleJson.put("Uid", article.label);
            articleJson.put("Id", article.getDisplayName());
            articleJson.put("ArticleId", article.getFirstDisplayName());
            if (article.getBodyText() != null) {
                articleJson.put("Byline", article.getBodyText().text);
            }
            if (article.captionText != null) {
                articleJson.put("Subtitle", article.captionText.text);
            }
            if (article.pageTitleText != null) {
                articleJson.put("Copyright", article.pageTitleText.text);
            }
            if (article.getHeadlineText() != null) {
                articleJson.put("Annotation", article.getHeadlineText().text);
            }
            articleJson.put("Rate", article.aspectRatio);
            articleJson.put("PostsCount", article.sortOrder);
            articleJson.put("LikeItVotes", article.rowCount);
            articleJson.put("HateItVotes", article.depth);
            articleJson.put("CurrentUserVote", article.columnCount);
            articleJson.put("BookmarkId", article.legacyId);
            // endPage and issue are dereferenced without null checks, so both must be set. A
            // NullPointerException here is not caught by the JSONException handler and escapes the
            // method.
            articleJson.put("Page", article.endPage.number);
            articleJson.put("PageName", article.endPage.name);
            articleJson.put("Section", article.endPage.section);
            articleJson.put("Language", article.issue.language);
            // Both language keys take the same issue.language value.
            articleJson.put("OriginalLanguage", article.issue.language);
            articleJson.put("isDetailed", 1);
            JSONObject issueJson = new JSONObject();
            issueJson.put("Id", article.issue.getId());
            // Radio support is written as 1 or 0, not as a boolean.
            issueJson.put("isRadioAvailable", article.issue.getCachedData().isRadioSupported() ? 1 : 0);
            issueJson.put("mid", article.issue.getCachedData().getMid());
            issueJson.put("Title", article.issue.getTitle());
            articleJson.put("Issue", issueJson);
            // "Title" is always present and is "" when getTitle(true) or its text is null.
            if (article.getTitle(true) == null || article.getTitle(true).text == null) {
                articleJson.put("Title", "");
            } else {
                articleJson.put("Title", article.getTitle(true).text);
            }
            JSONArray blocksJson = new JSONArray();
            // Blocks flatten the lines of every article from collectLinkedArticles(true, true), in
            // that order, so linked parts before and after the article share one array.
            // paragraphIndex counts every line appended so far.
            Iterator<Article> linkedArticles = article.collectLinkedArticles(true, true).iterator();
            int startBlockIdx = 0;
            int totalTextLength = 0;
            int paragraphIndex = 0;
            while (linkedArticles.hasNext()) {
                Article linkedArticle = linkedArticles.next();
                // Index of the first block that belongs to the article itself
                if (linkedArticle.getDisplayName().equals(article.getDisplayName()) && startBlockIdx == 0) {
                    // With two earlier linked articles of 3 and 2 lines, the article's first line
                    // lands at index 5, so startBlockIdx becomes 5. When the article comes first,
                    // startBlockIdx stays 0.
                    startBlockIdx = paragraphIndex;
                }
                Iterator<String> lines = linkedArticle.getTextLines(false, false, true).iterator();
                while (lines.hasNext()) {
                    String text = lines.next();
                    blocksJson.put(text);
                    // Only the article's own lines count toward totalTextLength; linked parts are
                    // emitted but not counted.
                    if (linkedArticle.getDisplayName().equals(article.getDisplayName())) {
                        totalTextLength += text.length();
                    }
                    paragraphIndex++;
                }
            }
            if (AppContainer.getInstance().getAppConfiguration().featureFlags.showRssCopyright) {
                blocksJson.put(String.format(AppContainer.getInstance().appContext.getResources().getString(R.string.rss_copyright), Integer.valueOf(Calendar.getInstance().get(Calendar.YEAR))));
            }
            articleJson.put("Blocks", blocksJson);
            // Totals under 10 characters are reported as 0: 9 gives 0, while 10 gives 10.
            articleJson.put("CurrentTextLength", totalTextLength < 10 ? 0 : totalTextLength);
            articleJson.put("StartBlockIdx", startBlockIdx);
            // Both continuation keys are written only when previousLink exists and resolves to an
            // article with an endPage; otherwise both are absent.
            if (!(article.previousLink == null || article.previousLink.resolveArticle() == null || article.previousLink.resolveArticle().endPage == null)) {
                Page p = article.previousLink.resolveArticle().endPage;
                articleJson.put("ContinuedFromPage", p.number);
                articleJson.put("ContinuedFromPageName", p.name);
            }
            Service service = AppContainer.getInstance().getLocalBooks().getService();
            // auth is null when there is no service, and a null or empty auth suppresses every
            // image below.
            String auth = service != null ? (String) ServiceHelper.forService(service).get() : null;
            JSONArray imagesJson = new JSONArray();
            List<Article2> images = article.getValidImages();
            int index = 0;
            // "Id" is index + 1 over the whole getValidImages list, counted before filtering.
            // Images skipped for a null size therefore leave gaps: if the second of three lacks a
            // size, the ids written are 1 and 3.
            while (index < images.size()) {
                Article2 image = (Article2) images.get(index);
                if (image.size != null) {
                    JSONObject imageJson = new JSONObject();
                    // All three conditions must hold: isConnectedStateChanged() true, hideImages
                    // off and a non-empty auth. Otherwise "Images" is written as an empty array.
                    if (!(!NetworkUtils.isConnectedStateChanged() || AppContainer.getInstance().getAppConfiguration().featureFlags.hideImages || TextUtils.isEmpty(auth))) {
                        imageJson.put("Url", image.getUrl());
                        imageJson.put("Id", index + 1);
                        imageJson.put("Width", image.size.width);
                        imageJson.put("Height", image.size.height);
                        imageJson.put("Text", image.title != null ? image.title.text : "");
                        imageJson.put("Byline", image.byline != null ? image.byline.text : "");
                        imagesJson.put(imageJson);
                    }
                }
                index++;
            }
            articleJson.put("Images", imagesJson);
            // Each entry of relatedItems becomes one object with lowercase keys id, displayName
            // and weight, kept in list order under "Classification" → "Tags".
            JSONArray tagsJson = new JSONArray();
            List<Tag> tags = article.relatedItems;
            int tagIndex = 0;
            while (tagIndex < tags.size()) {
                Tag tag = tags.get(tagIndex);
                JSONObject tagJson = new JSONObject();
                tagJson.put("id", tag.tagId);
                tagJson.put("displayName", tag.tagName);
                tagJson.put("weight", tag.weight);
                tagsJson.put(tagJson);
                tagIndex++;
            }
            JSONObject classificationJson = new JSONObject();
            classificationJson.put("Tags", tagsJson);
            articleJson.put("Classification", classificationJson);
        } catch (JSONException e) {
            Logger.logError(e);
            return articleJson;
        }
        try {
            // Profiles are loaded only when remote books are enabled, looked up by the issue's
            // cid. Any exception, including one from get(), is logged, and the JSON is returned
            // without "AnalyticProfiles". The key is also absent when no profiles exist.
            if (AppContainer.getInstance().getRemoteBooks().isEnabled()) {
                CustomProfileStore profileStore = AppContainer.getInstance().getCustomProfileStore();
                List<CustomProfile> profiles = (List) profileStore.dao.loadProfiles(article.issue.getCid()).get();
                if (!profiles.isEmpty()) {
                    JSONArray profilesJson = new JSONArray();
                    for (CustomProfile profile : profiles) {
                        profilesJson.put(profileToJson(profile));
                    }
                    if (profilesJson.length() > 0) {
                        articleJson.put("AnalyticProfiles", profilesJson);
                    }
                }
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
        return articleJson;
    }

    /**
     * Copies id, type, trackerID and version under capitalized keys. On a JSONException it returns
     * the object filled so far.
     */
    public static JSONObject profileToJson(CustomProfile profile) {
        JSONObject jsonProfile = new JSONObject();
        try {
            jsonProfile.put("Id", profile.id);
            jsonProfile.put("Type", profile.type);
            jsonProfile.put("TrackerId", profile.trackerID);
            jsonProfile.put("Version", profile.version);
        } catch (JSONException e) {
            Logger.logError(e);
        }
        return jsonProfile;
    }

    /**
     * Returns true when the service reports restriction, the configured account is free, or the
     * restriction flag is set. A null service only skips the first check, so configuration alone
     * can still make the result true.
     */
    public static boolean isRestricted(Service service) {
        AppConfiguration config = AppContainer.getInstance().getAppConfiguration();
        return (service != null && service.isRestricted()) || config.account.isFree || config.featureFlags.isRestricted;
    }

    /** The service has a signed-in user. */
    public static boolean isAuthorized(Service service) {
        return service != null && service.isAuthorized();
    }

    /** Whether the article has text to show (not only its headline). */
    public static boolean hasContent(Article article) {
        return article != null && article.articleId != null && article.getTitle(true) != null;
    }
}
