package com.evsanor.pressreader.android.core.catalog;

import app.account.ServiceConfig;
import app.library.Issue;

import com.evsanor.pressreader.android.core.Service;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A title of the catalog (newspaper, magazine, book or document) with its latest or selected
 * issue. Two newspapers are equal when their cids are.
 */
public class Newspaper implements ServiceConfig, Cloneable {
    /** The document a Document-category title stands for, when the catalog sent one. */
    public com.evsanor.pressreader.android.publications.model.Document document;

    public enum Category {
        Newspaper, Magazine, Book, Document;

        public String getAnalyticsName() {
            return name().toLowerCase(Locale.US);
        }
    }

    /** How often a title comes out; a monthly title is dated by month and year only. */
    public enum Schedule { Daily, Weekly, Monthly }

    public String cid;
    public String title;
    public String slug;
    public String serviceName;
    public long serviceId;
    public String parentCid;
    public Category category;
    public String schedule;
    public Date issueDate;
    public Date latestIssueDate;
    public boolean isInCidList;
    public int issueVersion;
    public String expungeVersion;
    public String previewUrl;
    public String documentId;
    public Newspaper relatedIssue;
    public boolean isFree;
    /** The masthead images, when the catalog sent them. */
    public MastheadInfo masthead;
    public boolean isFavorite;
    public boolean isRightToLeft;
    /** The Typeface style its title is shown in. */
    public int textStyle;
    public boolean enableSmart;
    public boolean radioSupported;
    public boolean mWatermark;
    public boolean supplements;
    public int hitCount;
    public String searchText;
    public List<Newspaper> variants;
    public List<Service> services = new ArrayList<>();

    /** The title of the given issue, for trackers that take a newspaper. */
    public static Newspaper fromIssue(Issue issue) {
        Newspaper n = new Newspaper();
        n.cid = issue.getCid();
        n.title = issue.getTitle();
        n.issueDate = issue.getIssueDate();
        return n;
    }

    /** Null for a missing or unknown schedule name. */
    public static Schedule parseSchedule(String schedule) {
        if (schedule != null) {
            for (Schedule s : Schedule.values()) {
                if (s.name().equalsIgnoreCase(schedule.trim())) return s;
            }
        }
        return null;
    }

    public static boolean shouldShowFullDate(String schedule) {
        return parseSchedule(schedule) != Schedule.Monthly;
    }

    public String getId() {
        return cid;
    }

    @Override
    public String getCid() {
        return cid;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public String getName() {
        return title;
    }

    public String getSlug() {
        return slug;
    }

    @Override
    public Date getIssueDate() {
        return issueDate;
    }

    /** Catalog flags a bundle shows for the title: 1 free, 2 favorite. */
    public int getState() {
        return (isFree ? 1 : 0) | (isFavorite ? 2 : 0);
    }

    @Override
    public boolean isFree() {
        return isFree;
    }

    @Override
    public String getExpungeVersion() {
        return expungeVersion;
    }

    @Override
    public int getIssueVersion() {
        return issueVersion;
    }

    @Override
    public String getPreviewUrl() {
        return previewUrl;
    }

    @Override
    public String getSchedule() {
        return schedule;
    }

    @Override
    public String getServiceName() {
        return serviceName;
    }

    @Override
    public boolean getEnableSmart() {
        return enableSmart;
    }

    @Override
    public boolean hasSupplements() {
        return supplements;
    }

    @Override
    public boolean isRadioSupported() {
        return radioSupported;
    }

    public List<Service> getServices() {
        return services;
    }

    /** Regional editions of this title on other services; null when it has none. */
    public List<Newspaper> getVariants() {
        return variants;
    }

    public boolean hasParent() {
        return parentCid != null;
    }

    public boolean isSupplement() {
        return parentCid != null;
    }

    public String formatDate(String format, Locale locale) {
        return issueDate == null ? null : new SimpleDateFormat(format, locale).format(issueDate);
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Newspaper && java.util.Objects.equals(cid, ((Newspaper) o).cid);
    }

    @Override
    public int hashCode() {
        return cid == null ? 0 : cid.hashCode();
    }

    /** The title's id across services (its cid). */
    public String getGuid() {
        return cid;
    }

    /** The title's logo stored on the device (logos/<cid>.png in the app's files; the file may not exist). */
    public Thumbnail getThumbnail() {
        return new Thumbnail(new java.io.File(app.di4.AppContainer.getInstance().context.getFilesDir(), "logos/" + cid + ".png"));
    }

    public boolean hasOnlineLogo() {
        return previewUrl != null && !previewUrl.isEmpty();
    }

    /** The online logo at height pixels. */
    public String getLogoUrl(int height) {
        return previewUrl + (previewUrl.contains("?") ? "&" : "?") + "height=" + height;
    }

    public static final class Thumbnail {
        public final java.io.File file;

        public Thumbnail(java.io.File file) {
            this.file = file;
        }

        public java.io.File getFile() {
            return file;
        }
    }
}
