package com.evsanor.pressreader.android.core.catalog.bundles;

import app.feed.IssueRequests;

import java.text.ParseException;
import java.util.Date;

import org.xml.sax.Attributes;

/** One title of a bundle as the server lists it; cid "all" stands for every title. */
public class NewspaperBundleInfo implements Cloneable {
    public String cid;
    public String title;
    public Date issueDate;
    public Date latestIssueDate;
    public float price;
    public boolean excluded;
    /** The title's catalog flags (Newspaper.getState). */
    public int state;

    /** From an item element: cid, title, issue-date (yyyy-MM-dd), price and excluded ("1"). */
    public NewspaperBundleInfo(Attributes attrs) {
        cid = attrs.getValue("cid");
        title = attrs.getValue("title");
        String date = attrs.getValue("issue-date");
        try {
            issueDate = date == null ? null : IssueRequests.isoDateFormat().parse(date);
        } catch (ParseException e) {
            dt.a_2.a(e);
        }
        String p = attrs.getValue("price");
        price = p == null ? 0f : Float.parseFloat(p);
        excluded = "1".equals(attrs.getValue("excluded"));
    }

    public NewspaperBundleInfo copy() {
        try {
            return (NewspaperBundleInfo) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
