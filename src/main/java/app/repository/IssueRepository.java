/*
 * Fills a GetIssuesResponse from its arguments, sends a get-issues request for one title and date
 * through the service, and sets hasIssues from the reply's issue element as it is parsed.
 */
package app.repository;

import app.feed.IssueInfoRequest;

import com.evsanor.pressreader.android.core.GetIssuesResponse;
import com.evsanor.pressreader.android.core.Service;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Asks a service about one issue ("get-issues"): hasIssues in the answer means it still has to be bought. */
public final class IssueRepository {
    public zm.u_2<GetIssuesResponse> loadIssue(String cid, Date date, boolean purchased, Service service) {
        return zm.u_2.r(() -> {
            GetIssuesResponse response = new GetIssuesResponse();
            response.cid = cid;
            response.issueDate = date;
            response.purchased = purchased;
            response.service = service;
            IssueInfoRequest command = new IssueInfoRequest("get-issues", false);
            // Locale.US keeps the yyyy-MM-dd date's digits and separators independent of the
            // device locale.
            command.body = "<CID>" + cid + "</CID><issueDate>" + new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date) + "</issueDate>";
            // hasIssues is false only when has-access is exactly "1"; a missing attribute or any
            // other value makes it true.
            command.root.getChild("issue").setStartElementListener(attrs -> response.hasIssues = !"1".equals(attrs.getValue("has-access")));
            command.execute(service, null);
            return response;
        });
    }
}
