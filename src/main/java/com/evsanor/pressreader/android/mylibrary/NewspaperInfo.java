package com.evsanor.pressreader.android.mylibrary;

import com.evsanor.pressreader.android.core.catalog.Newspaper;

import java.util.Date;

/** What to open: a title's issue on a service, optionally at an article or page. */
public class NewspaperInfo {
    public String cid;
    /** The gift item key of a gifted issue. */
    public String id;
    public Date issueDate;
    public String serviceName;
    public String title;
    public boolean isFree;
    public Newspaper.Schedule schedule;
    public String articleId;
    public int pageNumber;
}
