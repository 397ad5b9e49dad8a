package com.evsanor.pressreader.android.core.catalog;

import java.util.Date;

/** One issue date of a title, with the version and expunge id the server gives it. */
public class IssueDateInfo {
    public String cid;
    public Date date;
    public int issueVersion;
    public String expungeId;

    public IssueDateInfo(Date date) {
        this.date = date;
    }

    /** The newspaper's issue, or its latest issue when none is chosen. */
    public IssueDateInfo(Newspaper newspaper) {
        this(newspaper.issueDate != null ? newspaper.issueDate : newspaper.latestIssueDate);
        cid = newspaper.cid;
        issueVersion = newspaper.issueVersion;
        expungeId = newspaper.expungeVersion;
    }
}
