package com.evsanor.pressreader.android.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.evsanor.pressreader.android.iap.IapProduct;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** The server's answer on an issue the user asked to open: which issue, and whether it has any. */
public class GetIssuesResponse implements Parcelable {
    public String cid;
    public Date issueDate;
    public String title;
    public Service service;
    public boolean hasIssues;
    /** The issue was bought (e.g. in the payment flow). */
    public boolean purchased;
    /** The service the issue is to be bought on, once the user picked one. */
    public Service selectedIssue;
    /** The store products that give access to the issue. */
    public List<IapProduct> iapProducts = new ArrayList<>();
    /** The free days the server offers on its subscriptions (0: no trial). */
    public int trialDays;

    public GetIssuesResponse() {
    }

    public String cid() {
        return cid;
    }

    public Date issueDate() {
        return issueDate;
    }

    public String getIssueCid() {
        return cid;
    }

    public Date getIssueDate() {
        return issueDate;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** The service goes by id, name and url. */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(cid);
        out.writeLong(issueDate != null ? issueDate.getTime() : Long.MIN_VALUE);
        out.writeString(title);
        out.writeInt(hasIssues ? 1 : 0);
        out.writeInt(purchased ? 1 : 0);
        out.writeInt(service != null ? 1 : 0);
        if (service != null) {
            out.writeLong(service.getServiceId());
            out.writeString(service.name);
            out.writeString(service.url);
        }
        out.writeInt(iapProducts.size());
        for (IapProduct p : iapProducts) {
            out.writeStringArray(new String[] {p.bundleId, p.productId, p.title, p.price, p.description, p.type});
            out.writeInt(p.purchased ? 1 : 0);
        }
        out.writeInt(trialDays);
    }

    public static final Creator<GetIssuesResponse> CREATOR = new Creator<GetIssuesResponse>() {
        @Override
        public GetIssuesResponse createFromParcel(Parcel in) {
            GetIssuesResponse r = new GetIssuesResponse();
            r.cid = in.readString();
            long date = in.readLong();
            r.issueDate = date == Long.MIN_VALUE ? null : new Date(date);
            r.title = in.readString();
            r.hasIssues = in.readInt() == 1;
            r.purchased = in.readInt() == 1;
            if (in.readInt() == 1) r.service = new Service(in.readLong(), in.readString(), in.readString());
            for (int n = in.readInt(); n > 0; n--) {
                String[] f = in.createStringArray();
                r.iapProducts.add(new IapProduct(f[0], f[1], f[2], in.readInt() == 1, f[3], f[4], f[5]));
            }
            r.trialDays = in.readInt();
            return r;
        }

        @Override
        public GetIssuesResponse[] newArray(int size) {
            return new GetIssuesResponse[size];
        }
    };

    public void setProducts(List<IapProduct> products) {
        iapProducts = products != null ? products : new ArrayList<>();
    }
}
