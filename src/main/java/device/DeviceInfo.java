package device;

import android.content.Context;

import app.library.Issue;
import issues.IssueData;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The issues kept on this device and where they are stored. */
public final class DeviceInfo {
    public final Context context;
    private final Map<String, Issue> issues = new LinkedHashMap<>();

    public DeviceInfo(Context context) {
        this.context = context;
    }

    /** Adds the issue, or replaces the one with its id. */
    public synchronized void saveIssue(Issue issue) {
        issues.put(issue.getIssueId(), issue);
    }

    public synchronized List<Issue> getIssues() {
        return new ArrayList<>(issues.values());
    }

    public synchronized Issue findIssueById(String issueId) {
        return issues.get(issueId);
    }

    public Issue findIssue(String issueId) {
        return findIssueById(issueId);
    }

    /** The issue of the title cid on that date, or null. */
    public synchronized Issue findIssue(String cid, Date date) {
        for (Issue issue : issues.values()) {
            if (issue.info != null && cid != null && cid.equals(issue.getCid()) && date != null && date.equals(issue.getIssueDate())) {
                return issue;
            }
        }
        return null;
    }

    /** What the device holds on the issue (its mid, radio and lock flags), or null when it holds nothing. */
    public IssueData findIssueData(String issueId) {
        Issue issue = findIssueById(issueId);
        if (issue == null) {
            return null;
        }
        IssueData data = new IssueData();
        data.issueId = issueId;
        data.id = issue.id;
        data.info = issue.info;
        data.radioSupported = issue.radioSupported;
        data.restricted = issue.trialLocked;
        return data;
    }
}
