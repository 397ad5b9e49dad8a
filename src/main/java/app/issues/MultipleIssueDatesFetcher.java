/*
 * Fetches issue dates for several titles at once with a get-multiple-issue-dates request, through
 * call as a Callable. call joins all cids into one comma-separated CIDs element and adds the
 * paging elements. It collects what the "date" element listeners read into a list and sorts it
 * with g0_2.b. Unlike IssueDatesFetcher, it filters nothing by date afterwards.
 */
package app.issues;

import android.sax.Element;
import android.text.TextUtils;

import com.evsanor.pressreader.android.core.Service;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import app.auth.a0_2;

import app.feed.IssueInfoRequest;
import app.feed.g0_2;

public final class MultipleIssueDatesFetcher implements Callable {
    public final List cids;
    public final mo.z_2 endDate;
    public final boolean limitEnabled;
    public final LatestIssuesRepository repository;
    public final int skip;
    public final zn.h_2 key;

    @Override
    public final Object call() throws Exception {
        List cids = this.cids;
        mo.z_2 endDate = this.endDate;
        boolean limitEnabled = this.limitEnabled;
        LatestIssuesRepository repository = this.repository;
        int skip = this.skip;
        zn.h_2 key = this.key;

        mo.i_2.f(cids, "$cids");
        mo.i_2.f(endDate, "$endDate");
        mo.i_2.f(repository, "this$0");
        mo.i_2.f(key, "$key");
        Date date = (Date) endDate.a;
        int pageSize = limitEnabled ? repository.pageSize : 0;
        Service service = (Service) key.a;
        String request = new StringBuilder().append("<CIDs>").append(TextUtils.join(",", cids)).append("</CIDs>").toString();
        // The end date and page size are sent only when a page size applies. With limitEnabled
        // false, pageSize is 0 and only CIDs and skip go out.
        if (pageSize > 0) {
            if (date != null) {
                request = new StringBuilder().append(request).append("<end-date>")
                        .append(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)).append("</end-date>")
                        .toString();
            }
            request = request + "<page-size>" + pageSize + "</page-size>";
        }
        // skip is always sent. For cids [A, B], page size 31, no end date and skip 0, the body is
        // <CIDs>A,B</CIDs><page-size>31</page-size><skip>0</skip>.
        String body = request + "<skip>" + skip + "</skip>";
        ArrayList list = new ArrayList<>();
        mo.z_2 holder = new mo.z_2<>();
        IssueInfoRequest serviceRequest = new IssueInfoRequest("get-multiple-issue-dates", false);
        serviceRequest.body = body;
        // Both listeners share holder and list, and they are set before execute so they are in
        // place when the response is read.
        Element child = serviceRequest.root.getChild("date");
        child.setStartElementListener(new ud.w_2(holder, list, 1));
        child.setEndTextElementListener(new a0_2(holder, 7));
        serviceRequest.execute(service, null);
        Collections.sort(list, g0_2.b);
        return list;
    }

    public MultipleIssueDatesFetcher(List cids, mo.z_2 endDate, boolean limitEnabled, LatestIssuesRepository repository, int skip, zn.h_2 key) {
        this.cids = cids;
        this.endDate = endDate;
        this.limitEnabled = limitEnabled;
        this.repository = repository;
        this.skip = skip;
        this.key = key;
    }
}
