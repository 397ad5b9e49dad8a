/*
 * Fetches the issue dates of a title from one service with a get-issue-dates request, through call
 * as a Callable. call builds the request body from the CID, the optional end date and the page
 * limit. The "date" element listeners fill a list while the request runs, and the list is then
 * sorted. When an end date is set, only issues on or before it are kept.
 */
package app.issues;

import android.sax.Element;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.IssueDateInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import app.feed.IssueInfoRequest;

public final class IssueDatesFetcher implements Callable {
    public final List cids;
    public final zn.h_2 key;
    public final boolean limitEnabled;
    public final LatestIssuesRepository repository;
    public final mo.z_2 endDate;

    @Override
    public final Object call() throws Exception {
        List cids = this.cids;
        zn.h_2 key = this.key;
        boolean limitEnabled = this.limitEnabled;
        LatestIssuesRepository repository = this.repository;
        mo.z_2 endDate = this.endDate;

        mo.i_2.f(cids, "$cids");
        mo.i_2.f(key, "$key");
        mo.i_2.f(repository, "this$0");
        mo.i_2.f(endDate, "$endDate");
        String cid = (String) ao.q.i0(cids);
        Service service = (Service) key.a;
        // limit is repository.pageSize only when limitEnabled is set. With the default repository
        // that is 31, giving <limit>31</limit>, while 0 leaves the tag out.
        int limit = limitEnabled ? repository.pageSize : 0;

        Date date = (Date) endDate.a;
        String request = "<CID>" + cid + "</CID>";
        if (date != null) {
            // A new SimpleDateFormat with Locale.US on each call keeps the digits ASCII and shares
            // no formatter between threads. The yyyy-MM-dd pattern zero-pads month and day.
            request = new StringBuilder().append(request).append("<end-date>")
                    .append(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)).append("</end-date>")
                    .toString();
        }
        request = request + "<format>simple</format>";
        if (limit > 0) {
            request = request + "<limit>" + limit + "</limit>";
        }
        ArrayList list = new ArrayList<>();
        mo.z_2 holder = new mo.z_2<>();
        IssueInfoRequest serviceRequest = new IssueInfoRequest("get-issue-dates", false);
        serviceRequest.body = request;
        // The listeners are set before execute, so they are in place when the response is read.
        // holder is shared between the start and end-text listeners.
        Element child = serviceRequest.root.getChild("date");
        child.setStartElementListener(new qc.a_2(holder, list, 2));
        child.setEndTextElementListener(new lc.y_2(holder, 7));
        serviceRequest.execute(service, null);
        Collections.sort(list, dc.y_2.c);
        // Drop issues published after the end date
        if (date != null) {
            ArrayList filtered = new ArrayList<>();
            for (IssueDateInfo info : (ArrayList<IssueDateInfo>) list) {
                // !after keeps an issue dated exactly on the end date as well as earlier ones.
                if (!info.date.after(date)) {
                    filtered.add(info);
                }
            }
            list = filtered;
        }
        return list;
    }

    public IssueDatesFetcher(List cids, zn.h_2 key, boolean limitEnabled, LatestIssuesRepository repository, mo.z_2 endDate) {
        this.cids = cids;
        this.key = key;
        this.limitEnabled = limitEnabled;
        this.repository = repository;
        this.endDate = endDate;
    }
}
