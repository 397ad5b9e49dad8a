/*
 * Converts article JSON into Article objects in two layouts: one with capitalized keys, recognized
 * by Id, and one with lowercase keys read through JsonHelper with defaults. Both layouts build
 * text blocks, images, videos, related articles parsed recursively, language fields, analytic
 * profiles, tags, links and restrictions, and the shared helpers parseTags, parseLinks and
 * parseRestrictions fill the result in place. The capitalized layout reads several numeric keys
 * with no presence check, while the lowercase layout falls back to defaults. newspaperOf looks up
 * the issue's title in the app catalog and dates a copy of it.
 */
package article.feed;

import app.di4.AppContainer;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evsanor.pressreader.android.core.analytics.customprofiles.AnalyticProfile;
import com.evsanor.pressreader.android.core.layout.ArticleSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;

import app.article.Article;
import app.article.Article2;
import app.article.ImageInfo;
import app.article.Issue;
import app.article.Page;
import app.article.RelatedLink;
import app.article.RelationType;
import app.article.SimpleArticle;
import app.article.Tag;
import app.article.TextBlock;
import app.comments.CommentPost;
import json.JsonHelper;

public final class ArticleParser {

    /**
     * Related entries are parsed by calling this method again, so each related object may itself
     * use either key layout.
     */
    public static Article parseArticle(JsonObject obj) {
        // flagged stays true unless ArticleType is present and not 1; for example, ArticleType 1
        // gives true and 2 gives false, and with no ArticleType the field is not assigned at all.
        boolean flagged = true;
        // Capitalized keys are read when "Id" is present, lowercase keys otherwise.
        if (obj.has("Id")) {
            Article art = new Article();
            art.name = obj.get("Id").getAsString();
            // ArticleId fills both displayName and articleId, while Id goes to name and Uid to
            // label.
            art.displayName = obj.get("ArticleId").getAsString();
            art.articleId = art.displayName;
            if (obj.has("ArticleType")) {
                if (obj.get("ArticleType").getAsInt() != 1) {
                    flagged = false;
                }
                art.flagged = flagged;
            }
            JsonElement jeTitle = obj.get("Title");
            if (jeTitle != null && !jeTitle.isJsonNull()) {
                art.title = new TextBlock(jeTitle);
            }
            JsonElement jeBody = obj.get("Byline");
            if (jeBody != null && !jeBody.isJsonNull()) {
                art.bodyText = new TextBlock(jeBody);
            }
            JsonElement jeDisa = obj.get("Uid");
            if (jeDisa != null && !jeDisa.isJsonNull()) {
                art.label = jeDisa.getAsString();
            }
            JsonElement jeIssue = obj.get("Issue");
            if (jeIssue != null && !jeIssue.isJsonNull()) {
                art.issue = Issue.fromJson(jeIssue.getAsJsonObject());
                art.newspaper = newspaperOf(art.issue);
            }
            art.textLines = new ArrayList<>();
            JsonElement elText = obj.get("Blocks");
            // Blocks must be a JSON array; any other value ends parsing with a RuntimeException.
            if (!elText.isJsonArray()) {
                throw new RuntimeException("Article without text not supported!");
            }
            JsonArray textBlocks = elText.getAsJsonArray();
            Iterator<JsonElement> blockIt = textBlocks.iterator();
            while (blockIt.hasNext()) {
                JsonElement block = blockIt.next();
                // Each block becomes one text line, kept in array order.
                art.textLines.add(new TextBlock(block));
            }
            JsonElement jeVideos = obj.get("Videos");
            if (jeVideos != null && jeVideos.isJsonArray()) {
                JsonArray videos = jeVideos.getAsJsonArray();
                // blocks and zones are filled in step, so index i of zones wraps the ImageInfo at
                // index i of blocks.
                art.blocks = new ArrayList<>(videos.size());
                art.zones = new ArrayList<>(videos.size());
                Iterator<JsonElement> videoIt = videos.iterator();
                while (videoIt.hasNext()) {
                    JsonElement video = videoIt.next();
                    ImageInfo image = new ImageInfo(video.getAsJsonObject());
                    art.blocks.add(image);
                    art.zones.add(new SimpleArticle(image));
                }
            }
            JsonElement jeImages = obj.get("Images");
            if (jeImages != null && jeImages.isJsonArray()) {
                Iterator<JsonElement> imageIt = jeImages.getAsJsonArray().iterator();
                while (imageIt.hasNext()) {
                    JsonElement imageJson = imageIt.next();
                    Article2 pic = Article2.ArticleParser.parseArticle(imageJson.getAsJsonObject());
                    // Each image points back to its article through issue.
                    pic.issue = art;
                    art.images.add(pic);
                }
            }
            JsonElement jeSubtitle = obj.get("Subtitle");
            if (jeSubtitle != null && !jeSubtitle.isJsonNull()) {
                art.captionText = new TextBlock(jeSubtitle);
            }
            JsonElement jeAnnotation = obj.get("Annotation");
            if (jeAnnotation != null && !jeAnnotation.isJsonNull()) {
                art.headlineText = new TextBlock(jeAnnotation);
            }
            JsonElement jeRelated = obj.get("Related");
            if (jeRelated != null && !jeRelated.isJsonNull() && jeRelated.isJsonArray()) {
                JsonArray jaRelated = jeRelated.getAsJsonArray();
                if (jaRelated.size() > 0) {
                    // Both related lists are created only for a non-empty array; sectionLinks is
                    // left empty here.
                    art.sectionMembers = new ArrayList<>();
                    art.sectionLinks = new ArrayList<>();
                    for (int i = 0; i < jaRelated.size(); i++) {
                        art.sectionMembers.add(parseArticle(jaRelated.get(i).getAsJsonObject()));
                    }
                }
            }
            JsonElement socialInfo = obj.get("SocialInfo");
            if (socialInfo != null && socialInfo.isJsonObject()) {
                JsonElement bookmarks = socialInfo.getAsJsonObject().get("Bookmarks");
                if (bookmarks != null && bookmarks.isJsonArray()) {
                    JsonArray array = bookmarks.getAsJsonArray();
                    art.excludedIds = new HashSet<>(array.size());
                    for (int i = 0; i < array.size(); i++) {
                        // Only the first label of a bookmark counts: Labels [{Name: A}, {Name: B}]
                        // adds A, and a bookmark without labels adds nothing.
                        JsonElement jeBookmarkShares = array.get(i).getAsJsonObject().get("Labels");
                        if (jeBookmarkShares != null && jeBookmarkShares.isJsonArray() && jeBookmarkShares.getAsJsonArray().size() > 0) {
                            JsonObject favObject = jeBookmarkShares.getAsJsonArray().get(0).getAsJsonObject();
                            art.excludedIds.add(favObject.get("Name").getAsString());
                        }
                    }
                }
            }
            // Rate, the three vote fields, PostsCount and later SimilarsCount are read with no
            // presence check, so these keys are required in this layout.
            art.aspectRatio = obj.get("Rate").getAsDouble();
            art.depth = obj.get("HateItVotes").getAsInt();
            art.rowCount = obj.get("LikeItVotes").getAsInt();
            art.columnCount = obj.get("CurrentUserVote").getAsInt();
            art.sortOrder = obj.get("PostsCount").getAsInt();
            if (obj.has("BookmarkId") && !obj.get("BookmarkId").isJsonNull()) {
                art.legacyId = obj.get("BookmarkId").getAsString();
            }
            JsonElement jePageName = obj.get("PageName");
            // endPage is built only when PageName is present. Page is preferred over PageNumber
            // and Section over SectionName; a missing number or section leaves the Page default.
            if (jePageName != null && !jePageName.isJsonNull()) {
                art.endPage = new Page();
                art.endPage.name = jePageName.getAsString();
                if (obj.has("Page")) {
                    art.endPage.number = obj.get("Page").getAsInt();
                } else if (obj.has("PageNumber")) {
                    art.endPage.number = obj.get("PageNumber").getAsInt();
                }
                if (obj.has("Section")) {
                    art.endPage.section = obj.get("Section").getAsString();
                } else if (obj.has("SectionName")) {
                    art.endPage.section = obj.get("SectionName").getAsString();
                }
            }
            // A start page exists only for a positive ContinuedFromPage, and in that case
            // ContinuedFromPageName is required.
            if (obj.has("ContinuedFromPage") && obj.get("ContinuedFromPage").getAsInt() > 0) {
                art.startPage = new Page();
                art.startPage.number = obj.get("ContinuedFromPage").getAsInt();
                art.startPage.name = obj.get("ContinuedFromPageName").getAsString();
            }
            // Language fills summary, headline and language, and OriginalLanguage then overrides
            // summary alone, so Language en with OriginalLanguage fr gives headline en and summary
            // fr.
            if (obj.has("Language") && obj.get("Language").isJsonPrimitive()) {
                art.summary = obj.get("Language").getAsString();
                art.headline = art.summary;
                art.language = art.summary;
            }
            if (obj.has("OriginalLanguage") && obj.get("OriginalLanguage").isJsonPrimitive()) {
                art.summary = obj.get("OriginalLanguage").getAsString();
            }
            if (obj.has("Source")) {
                // Source is mapped onto ArticleSource by Gson reflection, while the lowercase
                // layout uses ArticleSource.fromJson.
                art.source = new Gson().fromJson(obj.get("Source"), ArticleSource.class);
            }
            if (obj.has("Comment") && !obj.get("Comment").isJsonNull()) {
                // A Comment object without a Posts array leaves highlights unset.
                JsonArray posts = obj.getAsJsonObject("Comment").getAsJsonArray("Posts");
                if (posts != null) {
                    art.highlights = new ArrayList<>(posts.size());
                    Iterator<JsonElement> postIt = posts.iterator();
                    while (postIt.hasNext()) {
                        JsonElement post = postIt.next();
                        art.highlights.add(new CommentPost(post.getAsJsonObject()));
                    }
                }
            }
            if (obj.has("AnalyticProfiles") && !obj.get("AnalyticProfiles").isJsonNull()) {
                JsonArray analColl = obj.getAsJsonArray("AnalyticProfiles");
                art.extraItems = new ArrayList<>(analColl.size());
                Iterator<JsonElement> profileIt = analColl.iterator();
                while (profileIt.hasNext()) {
                    JsonElement anal = profileIt.next();
                    art.extraItems.add(AnalyticProfile.Companion.fromJson(anal.getAsJsonObject()));
                }
            }
            art.pageCountHint = obj.get("SimilarsCount").getAsInt();
            // sourceId follows the issue's cid and is null when there is no issue.
            art.sourceId = art.issue != null ? art.issue.getCid() : null;
            // Access overrides displayMode only when present; otherwise the value Article already
            // holds stays.
            art.displayMode = obj.has("Access") ? obj.get("Access").getAsInt() : art.displayMode;
            parseTags(obj, "Classification.Tags", art);
            parseLinks(obj, "Links", art);
            JsonElement jeRestrictions = obj.get("Restrictions");
            if (jeRestrictions != null && jeRestrictions.isJsonObject()) {
                parseRestrictions(jeRestrictions.getAsJsonObject(), art);
            }
            return art;
        }
        Article article = new Article();
        // The id key fills name, displayName, label and articleId alike; with no id, all four are
        // null.
        article.displayName = JsonHelper.getString(obj, "id", null);
        article.name = article.displayName;
        article.label = article.displayName;
        article.articleId = article.displayName;
        String title = JsonHelper.getString(obj, "title", null);
        if (title != null) {
            article.title = new TextBlock(title);
        }
        String byline = JsonHelper.getString(obj, "author", null);
        if (byline != null) {
            article.bodyText = new TextBlock(byline);
        }
        String subtitle = JsonHelper.getString(obj, "subtitle", null);
        if (subtitle != null) {
            article.captionText = new TextBlock(subtitle);
        }
        JsonObject joIssue = JsonHelper.getObject(obj, "issue");
        if (joIssue != null) {
            article.issue = Issue.fromJson(joIssue);
            article.newspaper = newspaperOf(article.issue);
        }
        JsonObject jePublication = JsonHelper.getObject(obj, "publication");
        if (jePublication != null) {
            article.source = ArticleSource.fromJson(jePublication);
        }
        // Images are indexed by id so the image paragraphs below can attach captions to them. A
        // later image with the same id replaces the earlier map entry, though both stay in
        // article.images.
        HashMap<String, Article2> images = new HashMap<>();
        JsonArray jaImages = JsonHelper.getArray(obj, "images");
        if (jaImages != null) {
            Iterator<JsonElement> imageIt = jaImages.iterator();
            while (imageIt.hasNext()) {
                JsonElement image_elem = imageIt.next();
                String uid = JsonHelper.getString(image_elem, "id", null);
                Article2 image_object = Article2.ArticleParser.parseArticle(image_elem.getAsJsonObject());
                image_object.issue = article;
                article.images.add(image_object);
                images.put(uid, image_object);
            }
        }
        article.textLines = new ArrayList<>();
        article.blocks = new ArrayList<>();
        article.zones = new ArrayList<>();
        JsonArray jaParagraphs = JsonHelper.getArray(obj, "paragraphs");
        String body = JsonHelper.getString(obj, "shortContent", null);
        // paragraphs takes priority. Text and title paragraphs become text lines, an image
        // paragraph with an imageId and a caption sets that image's title, and other types are
        // skipped. shortContent becomes the single text line only when paragraphs is absent.
        if (jaParagraphs != null) {
            Iterator<JsonElement> paragraphIt = jaParagraphs.iterator();
            while (paragraphIt.hasNext()) {
                JsonElement paragraph = paragraphIt.next();
                String type = JsonHelper.getString(paragraph, "type", null);
                if ("text".equals(type) || "title".equals(type)) {
                    article.textLines.add(new TextBlock(paragraph));
                } else if ("image".equals(type)) {
                    String key = JsonHelper.getString(paragraph, "imageId", null);
                    if (key != null) {
                        Article2 imageObject = images.get(key);
                        String caption = JsonHelper.getString(paragraph, "caption", null);
                        if (imageObject != null && caption != null) {
                            imageObject.title = new TextBlock(caption);
                        }
                    }
                }
            }
        } else if (body != null) {
            article.textLines.add(new TextBlock(body));
        }
        // flagged, and partial below, are true exactly when the paragraphs array is absent,
        // whether or not shortContent supplied text.
        article.flagged = jaParagraphs == null;
        JsonArray jaVideos = JsonHelper.getArray(obj, "videos");
        if (jaVideos != null) {
            Iterator<JsonElement> videoIt = jaVideos.iterator();
            while (videoIt.hasNext()) {
                JsonElement element = videoIt.next();
                ImageInfo image = new ImageInfo(element.getAsJsonObject());
                article.blocks.add(image);
                article.zones.add(new SimpleArticle(image));
            }
        }
        JsonArray jaRelated = JsonHelper.getArray(obj, "related");
        if (jaRelated != null && jaRelated.size() > 0) {
            article.sectionMembers = new ArrayList<>();
            article.sectionLinks = new ArrayList<>();
            for (int i = 0; i < jaRelated.size(); i++) {
                article.sectionMembers.add(parseArticle(jaRelated.get(i).getAsJsonObject()));
            }
        }
        JsonElement jeRate = JsonHelper.getElement(obj, "rate");
        // A missing rate gives 0.0.
        article.aspectRatio = jeRate != null ? jeRate.getAsDouble() : 0.0d;
        JsonObject jeVotes = JsonHelper.getObject(obj, "votes");
        // Without a votes object, depth, rowCount and columnCount keep their Article defaults;
        // inside a votes object, a missing key gives 0.
        if (jeVotes != null) {
            article.depth = JsonHelper.getInt(jeVotes, "dislikes", 0);
            article.rowCount = JsonHelper.getInt(jeVotes, "likes", 0);
            article.columnCount = JsonHelper.getInt(jeVotes, "userVote", 0);
        }
        article.sortOrder = JsonHelper.getInt(obj, "comments.count", 0);
        // The page name and number are read from the issue object, not from the article root.
        JsonObject joPage = JsonHelper.getObject(joIssue, "page");
        if (joPage != null) {
            article.endPage = new Page();
            article.endPage.name = JsonHelper.getString(joPage, "name", null);
            article.endPage.number = JsonHelper.getInt(joPage, "number", 0);
        }
        article.headline = JsonHelper.getString(obj, "language", null);
        // summary falls back to language: language en with no originalLanguage gives summary en,
        // and headline and language both hold en.
        article.summary = JsonHelper.getString(obj, "originalLanguage", article.headline);
        article.language = article.headline;
        article.partial = article.flagged;
        String copyright = JsonHelper.getString(obj, "copyright", null);
        article.copyright = copyright == null ? null : new TextBlock(copyright);
        article.sourceId = article.issue != null ? article.issue.getCid() : null;
        JsonArray jaHashtags = JsonHelper.getArray(obj, "hashtags");
        if (jaHashtags != null) {
            // hashtags stays unset when the key is missing and becomes an empty set for an empty
            // array; duplicate tags collapse into one.
            article.hashtags = new HashSet<>();
            for (JsonElement tag : jaHashtags) {
                article.hashtags.add(tag.getAsString());
            }
        }
        JsonArray analColl = JsonHelper.getArray(obj, "analyticProfiles");
        if (analColl != null) {
            article.extraItems = new ArrayList<>(analColl.size());
            Iterator<JsonElement> profileIt = analColl.iterator();
            while (profileIt.hasNext()) {
                JsonElement anal = profileIt.next();
                article.extraItems.add(AnalyticProfile.Companion.fromJson(anal.getAsJsonObject()));
            }
        }
        article.pageCountHint = JsonHelper.getInt(obj, "similars.count", 0);
        // parseTags and parseLinks accept either key case inside each element, so only the array
        // path differs between the two layouts.
        parseTags(obj, "classification.tags", article);
        parseLinks(obj, "links", article);
        // parseRestrictions looks only for CommentsDisabled, so a lowercase commentsDisabled key
        // inside restrictions is not read.
        JsonElement jeRestrictions = obj.get("restrictions");
        if (jeRestrictions != null && jeRestrictions.isJsonObject()) {
            parseRestrictions(jeRestrictions.getAsJsonObject(), article);
        }
        // The issue takes the article's summary as its language only when the issue has none;
        // summary here is originalLanguage or, failing that, language.
        if (article.issue != null && article.issue.language == null && article.summary != null) {
            article.issue.language = article.summary;
        }
        // A missing access key yields 2.
        article.displayMode = JsonHelper.getInt(obj, "access", 2);
        return article;
    }

    /**
     * Replaces result.tags with a new list, which is empty when the path is missing or holds no
     * usable objects; non-object elements are skipped.
     */
    public static void parseTags(JsonObject json, String saArticlePath, Article result) {
        ArrayList<Tag> tags = new ArrayList<>();
        JsonArray ja = JsonHelper.getArray(json, saArticlePath);
        if (ja != null) {
            Iterator<JsonElement> it = ja.iterator();
            while (true) {
                // weight restarts at 0.0 for each element, so an element with no weight keys does
                // not inherit the previous one's value.
                double weight = 0.0d;
                if (!it.hasNext()) {
                    break;
                }
                JsonElement element = it.next();
                if (element.isJsonObject()) {
                    JsonObject object = element.getAsJsonObject();
                    // id and displayName each accept either key case.
                    int id = JsonHelper.getIntFromKeys(object, 0, "id", "Id");
                    String displayName = JsonHelper.getFromKeys(object, null, "displayName", "DisplayName");
                    String[] keys = {"weight", "Weight"};
                    int length = keys.length;
                    int i = 0;
                    // The first non-zero weight among the keys wins.
                    while (true) {
                        if (i >= length) {
                            break;
                        }
                        JsonElement jeAux = JsonHelper.getElement(object, keys[i]);
                        // With weight 0 and Weight 0.5, the first pass gives 0.0 and the second
                        // gives 0.5, which is kept; if both are zero or missing, the weight is
                        // 0.0.
                        weight = jeAux != null ? jeAux.getAsDouble() : 0.0d;
                        if (weight != 0.0d) {
                            break;
                        } else {
                            i++;
                        }
                    }
                    // A tag needs a non-zero id and a displayName; others are dropped, so {id: 0,
                    // displayName: News} adds nothing.
                    Tag t = (id == 0 || displayName == null) ? null : new Tag(id, displayName, weight);
                    if (t != null) {
                        tags.add(t);
                    }
                }
            }
        }
        result.tags = tags;
    }

    /**
     * Replaces result.relatedLinks with a new list built from each object element of the array at
     * the path, in order.
     */
    public static void parseLinks(JsonObject json, String saArticlePath, Article result) {
        ArrayList<RelatedLink> links = new ArrayList<>();
        JsonArray ja = JsonHelper.getArray(json, saArticlePath);
        if (ja != null) {
            Iterator<JsonElement> it = ja.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                JsonElement element = it.next();
                if (element.isJsonObject()) {
                    // Href defaults to an empty string and Text, Type and Title to null. rel maps
                    // to Continuation only when it equals that type's value; any other or missing
                    // rel maps to Unknown.
                    links.add(new RelatedLink(JsonHelper.getFromKeys(element.getAsJsonObject(), "", "Href", "href"), JsonHelper.getFromKeys(element.getAsJsonObject(), null, "Text", "text"), Objects.equals(JsonHelper.getFromKeys(element.getAsJsonObject(), RelationType.Unknown.name(), "Rel", "rel"), RelationType.Continuation.getValue()) ? RelationType.Continuation : RelationType.Unknown, JsonHelper.getFromKeys(element.getAsJsonObject(), null, "Type", "type"), JsonHelper.getFromKeys(element.getAsJsonObject(), null, "Title", "title")));
                }
            }
        }
        result.relatedLinks = links;
    }

    /**
     * Only CommentsDisabled is read; when it is absent or null, the existing flag on
     * result.restrictions is left unchanged.
     */
    public static void parseRestrictions(JsonObject json, Article result) {
        JsonElement commentsJson = json.get("CommentsDisabled");
        if (commentsJson != null && !commentsJson.isJsonNull()) {
            result.restrictions.commentsDisabled = commentsJson.getAsBoolean();
        }
    }

    /** The article's title from the catalog, dated by the article's own issue (the catalog's copy holds its latest issue). */
    private static com.evsanor.pressreader.android.core.catalog.Newspaper newspaperOf(Issue issue) {
        com.evsanor.pressreader.android.core.catalog.Newspaper newspaper = AppContainer.getInstance().getCatalog().findNewspaper(null, issue.getCid());
        // When the catalog has no entry or the issue has no date, the catalog's own object is
        // returned unmodified.
        if (newspaper == null || issue.date == null) return newspaper;
        // The copy takes the issue date so that the catalog's shared entry keeps its own
        // issueDate.
        newspaper = (com.evsanor.pressreader.android.core.catalog.Newspaper) newspaper.clone();
        newspaper.issueDate = issue.date;
        return newspaper;
    }
}
