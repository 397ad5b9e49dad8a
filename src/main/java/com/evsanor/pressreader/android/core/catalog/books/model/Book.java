package com.evsanor.pressreader.android.core.catalog.books.model;

/** A book of the books service, as its JSON gives it. */
public final class Book implements app.account.ServiceConfig {
    public String id;
    public String cid;
    public String title;
    public String author;
    public String description;
    public String previewUrl;
    public BookContent content;
    public BookContent localContent;

    public String getDescription() {
        return description;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    // As a catalog entry a book has no issue date, version, schedule, service or per-service flags.
    public String getCid() { return cid; }
    public java.util.Date getIssueDate() { return null; }
    public String getTitle() { return title; }
    public boolean isFree() { return false; }
    public String getExpungeVersion() { return null; }
    public int getIssueVersion() { return 0; }
    public String getSchedule() { return null; }
    public String getServiceName() { return null; }
    public boolean getEnableSmart() { return false; }
    public boolean hasSupplements() { return false; }
    public boolean isRadioSupported() { return false; }
}
