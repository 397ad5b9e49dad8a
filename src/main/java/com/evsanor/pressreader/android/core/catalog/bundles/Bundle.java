package com.evsanor.pressreader.android.core.catalog.bundles;

import com.evsanor.pressreader.android.core.catalog.Newspaper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/** A product that gives access to a set of titles, or to single issues of them. */
public class Bundle {

    public enum Type { Subscription, SingleIssue, Complete }

    public String id;
    public String title;
    public String description;
    public String productId;
    public float price;
    /** The last issue date the bundle covers; null when open-ended. */
    public Date issueDateTo;
    public boolean isSingleIssue;
    public boolean isComplete;
    public boolean isHidden;
    public final ArrayList<NewspaperBundleInfo> newspaperInfos = new ArrayList<>();
    public final List<Newspaper> newspapers = new ArrayList<>();

    public String getBundleId() {
        return id;
    }

    public String productId() {
        return productId;
    }

    public float price() {
        return price;
    }

    public Type getType() {
        return isComplete ? Type.Complete : isSingleIssue ? Type.SingleIssue : Type.Subscription;
    }

    public List<NewspaperBundleInfo> getBundleInfos() {
        return newspaperInfos;
    }

    public List<String> getNewspaperCids() {
        List<String> cids = new ArrayList<>();
        for (NewspaperBundleInfo info : newspaperInfos) cids.add(info.cid);
        return cids;
    }

    public boolean isForAllTitles() {
        return getNewspaperCids().contains("all");
    }

    /** True when the bundle covers every one of the cids. */
    public boolean containsCids(String... cids) {
        return isForAllTitles() || getNewspaperCids().containsAll(Arrays.asList(cids));
    }

    /** Whether an issue of the given date (null: any) falls in the bundle. */
    public boolean isAvailable(Date issueDate) {
        return issueDateTo == null || issueDate == null || !issueDate.after(issueDateTo);
    }

    public boolean isAvailable() {
        return isAvailable(new Date());
    }

    /** The store product offered for this bundle, when the issue reply names one. */
    public com.evsanor.pressreader.android.iap.IapProduct iapProduct;

    public List<String> cids() {
        return getNewspaperCids();
    }
}
