/*
 * Holds one article of an issue or feed: its text blocks, page regions, images, links and reader
 * state, mostly as public fields that parsers fill. An article split across pages is chained to
 * its parts through previousLink and nextLink, which resolve through the issue layout's uid map.
 * collectLinkedArticles walks that chain, and the getters that gather text, images or headlines
 * work over its result. Text lines load lazily from a zip entry under a lock, with an optional
 * hyphenation entry. The preview text and the inherited headline, body and title blocks are cached
 * in fields after the first lookup.
 */
package app.article;

import android.graphics.Rect;
import android.text.TextUtils;

import app.di4.AppContainer;
import com.evsanor.pressreader.android.core.catalog.Newspaper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.evsanor.pressreader.android.core.layout.ArticleSource;
import com.evsanor.pressreader.android.reading.nativeflow.model.HomeFeedSection;

import app.logging.Logger;

import social.ProfileEntry;
import social.ProfileRef;

import profile.UserProfile;

import util.StreamUtils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class Article implements Cloneable {

    public String entryPath;
    public String name;
    public String displayName;
    public String label;
    public boolean flagged;
    public List<ImageInfo> blocks;
    public List<SimpleArticle> zones;
    public ArrayList sectionLinks;
    public HashSet<String> excludedIds;
    public int pageCountHint;
    public List<Tag> tags = new ArrayList<>();
    @Deprecated
    public String legacyId;
    public final java.util.Set<String> collections = new java.util.HashSet<>();
    public String note = "";
    /**
     * Display mode of the article; 2 is the fixed layout
     */
    public int displayMode = 2;
    public final ArrayList<PageSize> regions = new ArrayList<>();
    public List<Article2> images = new ArrayList<>();
    public List<String> keywords;
    public TextBlock title;
    public TextBlock captionText;
    public TextBlock headlineText;
    public TextBlock pageTitleText;
    public TextBlock bodyText;
    /**
     * Volatile so that the unlocked null check in loadTextLines sees a list only after both it and
     * hyphenatedLines are fully written. Null means not loaded yet.
     */
    public volatile List<TextBlock> textLines;
    /**
     * When no hyphenation entry exists this is the same list object as textLines. It can stay null
     * after a read failure, and getTextLines then falls back to textLines.
     */
    public List<TextBlock> hyphenatedLines;
    public String headline;
    public String summary;
    public Page startPage;
    public Page endPage;
    public Article2 image;
    public HomeFeedSection section;
    public boolean isPrimary;
    public JsonElement rawJson;
    public boolean isFlagged;
    public boolean isEnabled = true;
    public PageBuilder issueLayout;
    public double aspectRatio;
    public Issue issue;
    public ArticleSource source;
    public Newspaper newspaper;
    public List<Tag> relatedItems = new ArrayList<>();
    public String previewText;
    public Slot articleType;
    public ArrayList sectionMembers;
    /**
     * Returns null when both the regions and the title runs are missing or empty. When the title
     * has no runs, the result covers the regions only.
     */
    public Rect getBounds(final boolean includeTitle) {
        Rect result = unionOfRects(regions);
        if (includeTitle && title != null) {
            Rect titleBounds = unionOfRects(title.runs);
            if (result == null)
                result = titleBounds;
            else if (titleBounds != null)
                result.union(titleBounds);
        }
        return result;
    }
    public ArrayList extraItems;
    public ArrayList extraLinks;
    public ArrayList extraBlocks;
    public ArrayList extraData;
    public HashSet extraIds;
    public String articleId;
    public float scale;
    public int position;
    public Restrictions restrictions = new Restrictions();
    public int sortOrder;
    public int columnCount, rowCount, depth;
    public ArrayList<ProfileEntry> highlights;
    public HashSet<String> selectedIds = new HashSet<>();

    public List<RelatedLink> relatedLinks = new ArrayList<>();

    public ArticleLink previousLink;
    public ArticleLink nextLink;
    /** Set by the parser: the text language, whether only a preview came, the copyright line, hashtags, the source id translations are saved under. */
    public String language;
    public boolean partial;
    public TextBlock copyright;
    public HashSet<String> hashtags;
    public String sourceId;
    public String trackingData;
    /** The cover picked for the screen when the article is opened without a page. */
    public Article2 coverImage;
    public ArrayList<ImageInfo> linkedImages;
    /** The search that found the article, highlighted in its text, and the search's option bits. */
    public String searchQuery;
    public int searchOptions;

    /**
     * Returns unified name for Article
     */
    public String getDisplayName() {
        // An empty display name falls back to name, which may itself be null.
        if (!TextUtils.isEmpty(displayName))
            return displayName;
        return name;
    }

    /**
     * Returns the display name of the first linked article
     */
    public String getFirstDisplayName() {
        // The chain always contains this article, so get(0) is its earliest linked part and the
        // list is never empty.
        final Article firstArticle = collectLinkedArticles(true, true).get(0);
        if (firstArticle != null)
            return firstArticle.getDisplayName();
        return getDisplayName();
    }

    /**
     * Joins line texts over the chain in reading order. For each article the hyphenated lines are
     * used only when asked for and loaded, otherwise the plain lines. Articles whose lines are not
     * loaded add nothing. Example: on B in the chain A, B, C with backward false and forward true,
     * the result is B's lines followed by C's.
     */
    public List<String> getTextLines(boolean backward, boolean forward, boolean useHyphenated) {
        List<String> result = new ArrayList<>();

        for (Article linkedArticle : collectLinkedArticles(backward, forward)) {
            final List<TextBlock> source = useHyphenated && linkedArticle.hyphenatedLines != null ?
                    linkedArticle.hyphenatedLines : linkedArticle.textLines;

            if (source != null) {
                for (TextBlock articleLine : source)
                    result.add(articleLine.text);
            }
        }

        return result;
    }

    /**
     * Same walk as getTextLines, but keeps the TextBlock objects and never uses hyphenated lines.
     */
    public List getAllTextLines() {
        final List result = new ArrayList();

        for (Article linkedArticle : collectLinkedArticles(true, true)) {
            if (linkedArticle.textLines != null)
                result.addAll(linkedArticle.textLines);
        }

        return result;
    }

    public List<String> getAllLines() throws IOException {
        return getTextLines(true, true, false);
    }

    /**
     * Returns the name of the first primary article in chain order, otherwise the name of the
     * chain head.
     */
    public String getMainArticleName() {
        final List<Article> articles = collectLinkedArticles(true, true);
        for (Article article : articles) {
            if (article.isPrimary)
                return article.name;
        }
        return articles.get(0).name;
    }

    /**
     * Returns slug path in format "source/issue_date/title", cut to 100 characters
     */
    public String getSlugPath() {
        // If building the prefix throws, the failure is logged and the slug stays empty, so only
        // the title text remains. Example: a 14-character prefix plus a 95-character title gives
        // 109 characters, which are cut to the first 100.
        String slug = "";
        try {
            // source takes precedence over issue, and with neither the prefix is empty.
            // getIssueDate and getSourceName follow the same order.
            if (source != null) {
                slug = String.format("%s/%s/", source.getName(), source.formatDate("yyyyMMdd", Locale.US));
            } else if (issue != null) {
                slug = String.format("%s/%s/", issue.getMastheadUrl(), issue.getDateDigits());
            }
        } catch (Exception ex) {
            Logger.tree.warn(ex, "Article slug", new Object[0]);
        }

        if (title != null)
            slug += title.text;
        final int maxlength = 100;
        return slug.length() > maxlength ? slug.substring(0, maxlength) : slug;
    }

    /**
     * Returns issue date in format "yyyyMMdd"
     */
    public String getIssueDate() {
        String issueDate;
        if (source != null)
            issueDate = source.formatDate("yyyyMMdd", Locale.US);
        else
            issueDate = issue != null ? issue.getDateDigits() : "";
        return issueDate;
    }

    public String getSourceName() {
        String name;
        if (source != null)
            name = source.getName();
        else
            name = issue != null ? issue.getMastheadUrl() : "";
        return name;
    }

    /**
     * Returns the images of all linked articles that have a size
     */
    public List<Article2> getValidImages() {
        // Collects images in chain order, skipping null entries and images whose size is unset.
        List<Article2> result = new ArrayList<>();
        for (Article linked : collectLinkedArticles(true, true)) {
            List<Article2> source = linked.images;
            if (source != null && !source.isEmpty()) {
                for (Article2 image : source) {
                    if (image != null && image.size != null) {
                        result.add(image);
                    }
                }
            }
        }
        return result;
    }

    public boolean isFixedLayout() {
        return displayMode == 2;
    }

    /**
     * Returns the first highlight whose profile is followed by the current user. Entries without a
     * profile are skipped. Null means no entry qualifies or the list is unset.
     */
    public ProfileEntry findHighlight() {
        if (highlights != null) {
            for (ProfileEntry entry : highlights) {
                UserProfile profile = entry.profile;
                if (profile != null && profile.followedByCurrentUser)
                    return entry;
            }
        }
        return null;
    }

    /**
     * Returns preview text built from the following lines until it reaches 700 characters
     */
    public String getPreviewText() {
        // Computed once and cached in previewText; setting the field to null forces a rebuild.
        // Only this article and the ones after it are used. Empty lines are skipped, but lines of
        // only whitespace are kept. The length is checked before each append, so the result can
        // pass 700: at 690 characters a 50-character line still goes in, giving 741 with its
        // newline.
        if (previewText == null) {
            final List<String> lines = getTextLines(false, true, false);
            StringBuilder result = new StringBuilder();

            for (int i = 0; result.length() < 700 && i < lines.size(); i++) {
                String line = lines.get(i);
                if (!line.isEmpty()) {
                    result.append(line).append("\n");
                }
            }
            previewText = result.toString();
        }
        return previewText;
    }

    public TextBlock getHeadlineText() {
        if (headlineText != null && !TextUtils.isEmpty(headlineText.text)) {
            return headlineText;
        }
        // The first article in chain order that has headline text wins, so an earlier part beats a
        // later one. The block found is cached. When no part has a headline, the null result is
        // not cached and the chain is walked again on the next call.
        if (inheritedHeadlineText == null) {
            Iterator iterator = collectLinkedArticles(true, true).iterator();
            Article article;
            do {
                if (!iterator.hasNext())
                    return inheritedHeadlineText;
                article = (Article) iterator.next();
            } while (article.headlineText == null || TextUtils.isEmpty(article.headlineText.text));
            inheritedHeadlineText = article.headlineText;
        }
        return inheritedHeadlineText;
    }

    public TextBlock getBodyText() {
        if (bodyText != null && !TextUtils.isEmpty(bodyText.text)) {
            return bodyText;
        }
        // Uses the same chain lookup and caching as getHeadlineText, applied to bodyText.
        if (inheritedBodyText == null) {
            Iterator iterator = collectLinkedArticles(true, true).iterator();
            Article article;
            do {
                if (!iterator.hasNext())
                    return inheritedBodyText;
                article = (Article) iterator.next();
            } while (article.bodyText == null || TextUtils.isEmpty(article.bodyText.text));
            inheritedBodyText = article.bodyText;
        }
        return inheritedBodyText;
    }

    public TextBlock getTitle(boolean inheritLinks) {
        // When inheritLinks is false, the article's own title is returned even if it is null or
        // empty.
        if ((title != null && !TextUtils.isEmpty(title.text)) || !inheritLinks) {
            return title;
        }
        // Uses the same chain lookup and caching as getHeadlineText, applied to title.
        if (inheritedTitleText == null) {
            Iterator iterator = collectLinkedArticles(true, true).iterator();
            Article article;
            do {
                if (!iterator.hasNext())
                    return inheritedTitleText;
                article = (Article) iterator.next();
            } while (article.title == null || TextUtils.isEmpty(article.title.text));
            inheritedTitleText = article.title;
        }
        return inheritedTitleText;
    }

    /**
     * Caches filled by the getters above. Nothing here clears them, so a link or text that changes
     * after the first lookup still returns the old block.
     */
    public TextBlock inheritedHeadlineText;
    public TextBlock inheritedBodyText;
    public TextBlock inheritedTitleText;

    /** The headline block, the linked articles' when inherit is set and this one has none. */
    public TextBlock getHeadline(boolean inherit) {
        return inherit ? getHeadlineText() : headlineText;
    }

    /** The body text block, the linked articles' when inherit is set and this one has none. */
    public TextBlock findTextBlock(boolean inherit) {
        return inherit ? getBodyText() : bodyText;
    }

    /** The byline (the parser keeps it in bodyText). */
    public TextBlock getByline() {
        return bodyText;
    }

    /** The lead paragraph (the annotation, kept in headlineText). */
    public TextBlock getLead() {
        return headlineText;
    }

    /** The article's server id, the key of its requests and translations. */
    public String getKey() {
        return name;
    }

    public String getId() {
        return name;
    }

    public List<TextBlock> getParagraphs() {
        return textLines;
    }

    /** Its images; none for an issue article whose layout gives none (its parser leaves the list null). */
    public List<Article2> getImages() {
        // A null list yields a new empty list on each call, so adding to the returned list does
        // not change the article.
        return images != null ? images : new ArrayList<>();
    }

    public String getIssueId() {
        return issue != null ? issue.getId() : null;
    }

    public boolean commentsAllowed() {
        return !restrictions.commentsDisabled;
    }

    /** Full access to the text: the server's access value is 2 (also when it sent none). */
    public boolean isAccessible() {
        return displayMode == 2;
    }

    /**
     * True when the feature flag is on, the issue's cached data is not restricted and comments are not disabled
     */
    public boolean isLockedForUser() {
        // Reads the app-wide configuration on every call.
        return AppContainer.getInstance().getAppConfiguration().featureFlags.lockEnabled
                && (issue == null || issue.getCachedData() == null || !issue.getCachedData().restricted)
                && !restrictions.commentsDisabled;
    }

    /**
     * Reads the text lines from the zip entry of the article and, when a ".h" entry exists,
     * builds the hyphenated lines by inserting soft hyphens at the offsets stored there.
     */
    public void loadTextLines(ZipFile file) {
        // Double-checked locking. The outer check skips the lock once the lines are loaded. The
        // inner check stops a thread that waited for the lock from loading a second time.
        if (textLines == null) {
            synchronized (this) {
                if (textLines == null) {
                    // A missing path leaves an empty list, and later calls do not retry.
                    List<TextBlock> lines = new ArrayList<>();
                    if (entryPath == null || entryPath.length() == 0) {
                        textLines = lines;
                        return;
                    }
                    try {
                        InputStream inputStream = file.getInputStream(file.getEntry(entryPath));
                        InputStreamReader reader = new InputStreamReader(inputStream);
                        BufferedReader lineReader = new BufferedReader(reader);
                        try {
                            String line;
                            while ((line = lineReader.readLine()) != null) {
                                if (!TextUtils.isEmpty(line.trim())) {
                                    lines.add(new TextBlock(line));
                                }
                            }
                        } finally {
                            StreamUtils.closeQuietly(lineReader);
                            StreamUtils.closeQuietly(reader);
                            StreamUtils.closeQuietly(inputStream);
                        }

                        // Hyphenation comes from the sibling entry named entryPath plus ".h".
                        Closeable closeable = null;
                        try {
                            ZipEntry entry = file.getEntry(entryPath + ".h");
                            if (entry == null) {
                                hyphenatedLines = lines;
                            } else {
                                // Rebuilds the text from the kept lines, each line's string form
                                // followed by CRLF. The stored offsets therefore count into this
                                // joined text, and blank lines that were dropped earlier are not
                                // counted.
                                StringBuilder joined = new StringBuilder();
                                for (TextBlock textLine : lines) {
                                    joined.append(textLine);
                                    joined.append("\r\n");
                                }
                                String text = joined.toString();
                                DataInputStream stream = new DataInputStream(new BufferedInputStream(file.getInputStream(entry)));
                                closeable = stream;

                                // The entry holds little-endian 16-bit offsets into the joined text
                                long count = entry.getSize() / 2L;
                                StringBuilder builder = new StringBuilder();
                                int start = 0;
                                for (int i = 0; i < count; i++) {
                                    // DataInputStream reads big-endian, so the two bytes are
                                    // swapped and then masked to 0..65535. Offsets that go
                                    // backwards or past the end of the text are skipped. Example:
                                    // for "hello\r\n" with offsets 2 and 4, the result is "he", a
                                    // soft hyphen, "ll", a soft hyphen, then "o\r\n".
                                    int offset = Short.reverseBytes(stream.readShort()) & 0xffff;
                                    if (offset >= start && offset <= text.length()) {
                                        builder.append(text.substring(start, offset));
                                        builder.append('\u00ad');
                                        start = offset;
                                    }
                                }
                                if (start < text.length()) {
                                    builder.append(text.substring(start));
                                }

                                hyphenatedLines = new ArrayList<>();
                                // Splits the hyphenated text back into lines and drops blank ones,
                                // as the first pass did.
                                BufferedReader hyphenatedReader = new BufferedReader(new StringReader(builder.toString()));
                                try {
                                    String line;
                                    while ((line = hyphenatedReader.readLine()) != null) {
                                        if (!TextUtils.isEmpty(line.trim())) {
                                            hyphenatedLines.add(new TextBlock(line));
                                        }
                                    }
                                } finally {
                                    StreamUtils.closeQuietly(hyphenatedReader);
                                }
                            }
                        } finally {
                            StreamUtils.closeQuietly(closeable);
                        }
                    } catch (IOException e) {
                        Logger.e(e);
                    }
                    // Set last, after hyphenatedLines, so a reader that sees textLines also sees
                    // the hyphenated list.
                    textLines = lines;
                }
            }
        }
    }

    /**
     * Replaces the set rather than merging into it. Each element must be a JSON object with an
     * "id" member; otherwise Gson throws partway through and leaves the set partly filled.
     */
    public void setSelectedIdsFromJson(final JsonArray ids) {
        selectedIds.clear();

        for (JsonElement id : ids)
            selectedIds.add(id.getAsJsonObject().get("id").getAsString());
    }

    public void setSelectedIdsFromList(final List<ProfileRef> ids) {
        selectedIds.clear();

        for (ProfileRef id : ids)
            selectedIds.add(id.id);
    }

    /**
     * Each element of sectionMembers must be an Article, and each receives the same section.
     */
    public void setHomeFeedSection(HomeFeedSection section) {
        this.section = section;
        if (sectionMembers != null) {
            final Iterator iterator = sectionMembers.iterator();

            while (iterator.hasNext()) {
                ((Article) iterator.next()).section = section;
            }
        }
    }

    public String getSectionName() {
        return section != null ? section.name : null;
    }

    /**
     * Sets grid size for article
     */
    public void setGridSize(int left, int top, int height) {
        this.columnCount = left;
        this.rowCount = top;
        this.depth = height;
    }

    public boolean hasSelectedIds() {
        return selectedIds.size() > 0;
    }

    /**
     * Makes a shallow copy through Object.clone. Lists, sets, text blocks and restrictions are
     * shared with the original, so changing a collection through either copy changes both. On
     * failure it logs and returns null.
     */
    public Article cloneArticle() {
        try {
            return (Article) super.clone();
        } catch (CloneNotSupportedException ce) {
            Logger.e(ce);
            return null;
        }
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        try {
            return (Article) super.clone();
        } catch (CloneNotSupportedException ce) {
            Logger.e(ce);
            return null;
        }
    }

    /**
     * Builds the chain around this article in reading order: previous parts are prepended and next
     * parts appended. Each walk stops at a link that does not resolve or at an article already in
     * the list, which ends cycles. Example: on B with A before it and C after it, both directions
     * give A, B, C, and backward only gives A, B.
     */
    public List<Article> collectLinkedArticles(final boolean backward, final boolean forward) {
        final List<Article> result = new ArrayList<Article>();
        result.add(this);
        Article ptr;

        if (backward) {
            ptr = this;
            while (ptr.previousLink != null) {
                final Article prev = ptr.previousLink.resolveArticle();
                if (prev == null || result.contains(prev))
                    break;
                result.add(0, prev);
                ptr = prev;
            }
        }
        if (forward) {
            ptr = this;
            while (ptr.nextLink != null) {
                final Article next = ptr.nextLink.resolveArticle();
                if (next == null || result.contains(next))
                    break;
                result.add(next);
                ptr = next;
            }
        }

        return result;
    }

    /**
     * Returns null for a null or empty list. Otherwise the first region's Rect is grown to cover
     * each later region.
     */
    public static Rect unionOfRects(List<PageSize> source) {
        Rect result = null;
        if (source != null && !source.isEmpty()) {
            for (PageSize bounds : source) {
                if (result == null)
                    result = bounds.toRect();
                else
                    result.union(bounds.toRect());
            }
        }
        return result;
    }

    /** The event is a bookmark change of this article. */
    public boolean equalsByArticleId(Object event) {
        // An article with a null articleId never matches.
        return event instanceof events.BookmarkEvent && articleId != null && articleId.equals(((events.BookmarkEvent) event).articleId);
    }

    /** Names of the collections the article was saved to, as the server lists them. */
    public List<String> mCollectionNames;

    public String getDate() {
        return getIssueDate();
    }

    public TextBlock getAuthor() {
        return getByline();
    }

    public String getSlug() {
        return getSlugPath();
    }

    /** The full server id of the article, its key when it has none. */
    public String getLongArticleId() {
        return articleId != null ? articleId : getId();
    }
}
